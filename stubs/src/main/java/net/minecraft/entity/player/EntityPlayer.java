// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** The open container; null while no GUI container is open (the stand-in has no player container). */
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    /** Stand-in only: every message sent to this player, in order. */
    public final List<ITextComponent> messages = new ArrayList<>();
    private final GameProfile gameProfile;
    private final CooldownTracker cooldownTracker = new CooldownTracker();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        // A profile without an id keeps a random UUID here, whereas the game derives one from the
        // player name.
        if (profile.getId() != null) this.field_96093_i = profile.getId();
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    public String func_70005_c_() {
        return gameProfile.getName();
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        messages.add(component);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        cooldownTracker.func_185144_a();
        // Only the post-tick event fires here; the game also fires the pre-tick event before the
        // update.
        FMLCommonHandler.instance().onPlayerPostTick(this);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    /** Throws the stack from eye height into the world; null for an empty stack. */
    @Nullable
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        // Sets no pickup delay, motion or thrower and ignores traceItem; the game gives the item a
        // 40-tick pickup delay, tosses it forward and, with traceItem, records the player as
        // thrower.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.32D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    /** Closes the open container (its onContainerClosed runs). */
    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        field_71070_bA = null;
    }

    /** Points needed to fill the bar of the current level. */
    public int func_71050_bK() {
        if (field_71068_ca >= 30) return 112 + (field_71068_ca - 30) * 9;
        if (field_71068_ca >= 15) return 37 + (field_71068_ca - 15) * 5;
        return 7 + field_71068_ca * 2;
    }

    public void func_71023_q(int amount) {
        amount = Math.min(amount, Integer.MAX_VALUE - field_71067_cb);
        field_71067_cb += amount;
        field_71106_cc += (float) amount / func_71050_bK();
        while (field_71106_cc >= 1.0F) {
            float overflowPoints = (field_71106_cc - 1.0F) * func_71050_bK();
            func_82242_a(1);
            field_71106_cc = overflowPoints / func_71050_bK();
        }
    }

    public void func_82242_a(int levels) {
        field_71068_ca += levels;
        if (field_71068_ca < 0) {
            field_71068_ca = 0;
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
    }
}
