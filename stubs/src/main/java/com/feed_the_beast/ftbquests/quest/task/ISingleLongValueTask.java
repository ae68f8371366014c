// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.quest.task;

/** A task configured by one long value (the goal); the bounds limit what the value can be set to. */
public interface ISingleLongValueTask {
    void setValue(long value);
}
