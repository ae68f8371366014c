// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    NORMAL
}
