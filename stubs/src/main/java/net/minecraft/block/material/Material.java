// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.block.material;

/**
 * Holds only replaceability and push reaction; Minecraft's materials also carry solidity, liquid,
 * opacity, tool and map colour data.
 */
public class Material {
    public static final Material field_151579_a = new Material(true, EnumPushReaction.NORMAL);
    public static final Material field_151578_c = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151575_d = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151576_e = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151573_f = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151567_E = new Material(false, EnumPushReaction.BLOCK);
    public static final Material field_175972_I = new Material(false, EnumPushReaction.BLOCK);

    private final boolean replaceable;
    private final EnumPushReaction pushReaction;

    private Material(boolean replaceable, EnumPushReaction pushReaction) {
        this.replaceable = replaceable;
        this.pushReaction = pushReaction;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    public EnumPushReaction func_186274_m() {
        return pushReaction;
    }
}
