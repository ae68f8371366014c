/*
 * Drives the cursed upgrade assembler, the cursed crafter and the Hinekora lock in a booted server
 * world. Each machine is placed in the world, filled through its item handlers and powered with
 * injectEnergy, then started by calling func_75140_a on its container and advanced by ticking the
 * world. Each test also breaks and re-places its machine, or saves and reloads it, to check that
 * stored items, energy and progress carry over. All tests share one world and one player, and
 * nextX gives every placement its own column.
 */
package com.prototype.oneblock.cursed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.container.ContainerCursedCrafter;
import com.prototype.oneblock.common.container.ContainerCursedUpgradeAssembler;
import com.prototype.oneblock.common.container.ContainerHinekoraLock;
import com.prototype.oneblock.common.onedrill.CursedTags;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.block.tile.STileCursedCrafter;
import com.prototype.oneblock.side.server.block.tile.STileCursedUpgradeAssembler;
import com.prototype.oneblock.side.server.block.tile.STileHinekoraLock;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** The three cursed machines on the server, crafting through their buttons and the world's ticks. */
public class CursedMachinesTest {
    private static WorldServer world;
    private static EntityPlayerMP player;
    /**
     * Next free x coordinate at y 70, z 0; each call to place takes the current value and moves it
     * on by one.
     */
    private static int nextX;

    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
        // The other mods' items the machines take, under their registry names.
        for (String name : new String[]{"borealisexpansion:material", "contenttweaker:motherboard3", "extrautils2:opinium", "borealisexpansion:base"}) {
            // Items are registered under these other mods' names so that the object-holder
            // injection below can resolve them.
            GameRegistry.findRegistry(Item.class).register(new Item().setRegistryName(name));
        }
        // Must run after the registrations above, because the Refs fields used later (consumables,
        // augment, mirror, luxurious steel) are filled from those names.
        GameRegistry.injectObjectHolders(Arrays.asList(TileCursedUpgradeAssembler.Refs.class, TileCursedCrafter.Refs.class), "oneblock");
        world = TestGame.world(0);
        player = TestGame.player("crafter");
    }

    private static <T> T place(Block block) {
        // Each machine gets a fresh column, so a tile left over from one test does not share a
        // position with the next.
        BlockPos pos = new BlockPos(nextX++, 70, 0);
        world.func_175656_a(pos, block.func_176223_P());
        // The cast is unchecked: asking for the wrong tile type fails at the caller's assignment,
        // not here.
        @SuppressWarnings("unchecked") T tile = (T) world.func_175625_s(pos);
        return tile;
    }

    private static void tick(int times) {
        for (int i = 0; i < times; i++) world.tick();
    }

    /** A cursed upgrade with the given modifiers; an id starting with "d/" is disadvantageous. */
    private static ItemStack upgrade(String... ids) {
        ItemStack stack = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
        NBTTagList mods = new NBTTagList();
        for (String id : ids) {
            NBTTagCompound mod = new NBTTagCompound();
            // The stored id drops the d/ prefix; the prefix only sets the boolean d entry.
            mod.func_74778_a("id", id.replace("d/", ""));
            mod.func_74757_a("d", id.startsWith("d/"));
            mods.func_74742_a(mod);
        }
        // Modifiers are stored as a list under the tag m, which mods reads back.
        stack.func_77983_a("m", mods);
        return stack;
    }

    /** Breaks the machine, which drops itself, and places the drop again; the new tile. */
    @SuppressWarnings("unchecked")
    private static <T> T breakAndPlace(TileEntity tile, Item item) {
        BlockPos pos = tile.func_174877_v();
        world.func_175698_g(pos);
        ItemStack drop = ItemStack.field_190927_a;
        // Scans every entity in the world and keeps the last item entity whose item matches.
        for (Entity e : world.field_72996_f) if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == item) drop = ((EntityItem) e).func_92059_d();
        assertFalse("the machine drops itself", drop.func_190926_b());
        player.func_184611_a(EnumHand.MAIN_HAND, drop);
        // Using the dropped stack on the now-empty position places the block again, so the new
        // tile is built from that stack.
        item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        return (T) world.func_175625_s(pos);
    }

    private static NBTTagList mods(ItemStack stack) {
        // 10 is the NBT compound type id, so the m list is read as a list of compounds.
        return stack.func_77978_p().func_150295_c("m", 10);
    }

    @Test
    public void assemblerCraftsACursedUpgradeAndKeepsItsStateInTheDrop() {
        STileCursedUpgradeAssembler tile = place(BlockRegistry.BLOCK_CURSED_UPGRADE_ASSEMBLER);
        ContainerCursedUpgradeAssembler container = new ContainerCursedUpgradeAssembler(player, tile);
        // Four speed upgrades of meta 4 fill the four catalyst slots.
        for (int i = 0; i < 4; i++) tile.getInputCatalysts().insertItem(i, new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, 1, 4), false);
        tile.getInputFirstConsumable().insertItem(0, new ItemStack(TileCursedUpgradeAssembler.Refs.FIRST_CONSUMABLE, 11, 2003), false);
        tile.getInputSecondConsumable().insertItem(0, new ItemStack(TileCursedUpgradeAssembler.Refs.SECOND_CONSUMABLE, 4), false);

        // With no energy stored, button 0 leaves the assembler idle.
        container.func_75140_a(player, 0);
        assertFalse("no energy", tile.isCrafting());
        // injectEnergy must hand back 5e9 of the 3e10 offered, and once the craft ends the stored
        // energy is 0, so whatever the tile took is spent on that craft.
        assertEquals(5e9, tile.injectEnergy(EnumFacing.UP, 3e10, 0), 0);
        container.func_75140_a(player, 0);
        // Eleven first consumables are one short of the twelve needed, so the button again starts
        // nothing.
        assertFalse("11 of 12 consumables", tile.isCrafting());

        // Two more make thirteen, so one is left after the craft, as checked below.
        tile.getInputFirstConsumable().insertItem(0, new ItemStack(TileCursedUpgradeAssembler.Refs.FIRST_CONSUMABLE, 2, 2003), false);
        container.func_75140_a(player, 0);
        // One tick short of CRAFT_TICK_TIME, the machine is still crafting, its progress equals
        // the ticks run and the output slot is still empty.
        tick(TileCursedUpgradeAssembler.CRAFT_TICK_TIME - 1);
        assertTrue(tile.isCrafting());
        assertEquals(TileCursedUpgradeAssembler.CRAFT_TICK_TIME - 1, tile.getProgress());
        assertTrue(tile.getOutput().getStackInSlot(0).func_190926_b());
        // The last tick finishes the craft: the output holds a cursed upgrade whose m tag is a
        // list (type 9), the energy is spent, and the last catalyst slot and the second
        // consumables are used up.
        tick(1);
        ItemStack out = tile.getOutput().getStackInSlot(0);
        assertEquals(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED, out.func_77973_b());
        assertTrue(out.func_77978_p().func_150297_b("m", 9));
        assertFalse(tile.isCrafting());
        assertEquals(0, tile.getEnergy(), 0);
        assertTrue(tile.getInputCatalysts().getStackInSlot(3).func_190926_b());
        assertEquals(1, tile.getInputFirstConsumable().getStackInSlot(0).func_190916_E());
        assertTrue(tile.getInputSecondConsumable().getStackInSlot(0).func_190926_b());

        // Broken, the block drops itself with its contents; placed again, the tile has them back.
        tile.injectEnergy(EnumFacing.UP, 7, 0);
        // The 7 units injected just before must survive breaking the block and placing it again.
        BlockPos pos = tile.func_174877_v();
        world.func_175698_g(pos);
        ItemStack drop = ItemStack.field_190927_a;
        // Here any item entity counts, and the last one found is taken as the drop.
        for (Entity e : world.field_72996_f) if (e instanceof EntityItem) drop = ((EntityItem) e).func_92059_d();
        assertEquals(ItemRegistry.ITEM_CURSED_UPGRADE_ASSEMBLER, drop.func_77973_b());
        player.func_184611_a(EnumHand.MAIN_HAND, drop);
        ItemRegistry.ITEM_CURSED_UPGRADE_ASSEMBLER.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        STileCursedUpgradeAssembler placed = (STileCursedUpgradeAssembler) world.func_175625_s(pos);
        assertEquals(7, placed.getEnergy(), 0);
        // The tag in the output slot must match exactly, so the crafted modifiers survive the
        // round trip.
        assertEquals(out.func_77978_p(), placed.getOutput().getStackInSlot(0).func_77978_p());
        assertEquals(1, placed.getInputFirstConsumable().getStackInSlot(0).func_190916_E());
    }

    @Test
    public void crafterRecombinesTwoUpgradesWhenPoweredAndStopsOnAnInputChange() {
        STileCursedCrafter tile = place(BlockRegistry.BLOCK_CURSED_CRAFTER);
        ContainerCursedCrafter container = new ContainerCursedCrafter(player, tile);
        // Two upgrades go in, the first with a disadvantageous heat modifier, plus three augments
        // of meta 8.
        tile.getInputs().insertItem(0, upgrade("speed", "d/heat"), false);
        tile.getInputs().insertItem(1, upgrade("fortune"), false);
        tile.getAugment().insertItem(0, new ItemStack(TileCursedCrafter.Refs.augment, 3, 8), false);

        container.func_75140_a(player, 0);
        // A progress of -1 means no craft is running.
        assertEquals("24.99 GEU is not enough", -1, tile.getCraftProgress());
        // One unit below 2.5e10 is still refused; the single unit added next reaches the amount
        // needed.
        tile.injectEnergy(EnumFacing.UP, 2.5e10 - 1, 0);
        container.func_75140_a(player, 0);
        assertEquals(-1, tile.getCraftProgress());

        tile.injectEnergy(EnumFacing.UP, 1, 0);
        container.func_75140_a(player, 0);
        // Ten ticks into the craft, taking out one augment stops it and progress drops back to -1.
        tick(10);
        tile.getAugment().extractItem(0, 1, false);
        assertEquals("an input change stops the craft", -1, tile.getCraftProgress());

        // The restart succeeds with no new energy, so the stopped craft had not used it up; after
        // CRAFT_TIME ticks both inputs, one of the two augments and all the energy are gone.
        container.func_75140_a(player, 0);
        tick(TileCursedCrafter.CRAFT_TIME);
        ItemStack out = tile.getOutput().getStackInSlot(0);
        assertTrue(CursedTags.isRecombined(out));
        // Every modifier on the recombined upgrade must come from one of the two inputs.
        for (int i = 0; i < mods(out).func_74745_c(); i++) {
            assertTrue(Arrays.asList("speed", "heat", "fortune").contains(mods(out).func_150305_b(i).func_74779_i("id")));
        }
        assertTrue(tile.getInputs().getStackInSlot(0).func_190926_b() && tile.getInputs().getStackInSlot(1).func_190926_b());
        assertEquals(1, tile.getAugment().getStackInSlot(0).func_190916_E());
        assertEquals(0, tile.getEnergy(), 0);
        assertEquals(-1, tile.getCraftProgress());
        // Broken and placed again, it keeps its output.
        STileCursedCrafter placed = breakAndPlace(tile, ItemRegistry.ITEM_CURSED_CRAFTER);
        assertEquals(out.func_77978_p(), placed.getOutput().getStackInSlot(0).func_77978_p());
    }

    @Test
    public void crafterMarksOrbAndMirrorResults() {
        STileCursedCrafter tile = place(BlockRegistry.BLOCK_CURSED_CRAFTER);
        ContainerCursedCrafter container = new ContainerCursedCrafter(player, tile);

        // Each row pairs the item put in the second input slot with the tag it must set to 1 on
        // the result.
        Object[][] cases = {{ItemRegistry.ITEM_RECOMBINATION_SEAL, CursedTags.SEALED}, {ItemRegistry.ITEM_ANNULMENT, CursedTags.ANNULLED},
                {ItemRegistry.ITEM_RECOMBINATION_CORE, CursedTags.REROLLED}};
        for (Object[] c : cases) {
            // The output is cleared and energy refilled for each case, so every craft starts from
            // the same state.
            tile.getOutput().setStackInSlot(0, ItemStack.field_190927_a);
            tile.injectEnergy(EnumFacing.UP, 2.5e10, 0);
            tile.getInputs().insertItem(0, upgrade("speed", "d/heat"), false);
            tile.getInputs().insertItem(1, new ItemStack((Item) c[0]), false);
            container.func_75140_a(player, 0);
            tick(TileCursedCrafter.CRAFT_TIME);
            ItemStack out = tile.getOutput().getStackInSlot(0);
            assertEquals((String) c[1], 1, out.func_77978_p().func_74762_e((String) c[1]));
            assertTrue(tile.getInputs().getStackInSlot(1).func_190926_b());
            // The annulment marks exactly one of the two modifiers with a, and after this case the
            // tile demands 8e9.
            if (c[0] == ItemRegistry.ITEM_ANNULMENT) {
                assertEquals(1, mods(out).func_150305_b(0).func_74762_e("a") + mods(out).func_150305_b(1).func_74762_e("a"));
                assertEquals(8e9, tile.getDemandedEnergy(), 0);
            }
        }

        // A mirror leaves the upgrade in place, counting it, and outputs a mirrored copy.
        tile.getOutput().setStackInSlot(0, ItemStack.field_190927_a);
        tile.injectEnergy(EnumFacing.UP, 2.5e10, 0);
        // A mirror of meta 2037 goes in slot 0 and a single-modifier upgrade in slot 1, with three
        // luxurious steel of meta 13 as the augment.
        tile.getInputs().insertItem(0, new ItemStack(TileCursedCrafter.Refs.mirrorOfBorey, 1, 2037), false);
        tile.getInputs().insertItem(1, upgrade("speed"), false);
        tile.getAugment().insertItem(0, new ItemStack(TileCursedCrafter.Refs.luxuriousSteel, 3, 13), false);
        container.func_75140_a(player, 0);
        tick(TileCursedCrafter.CRAFT_TIME);
        assertTrue(CursedTags.isMirrored(tile.getOutput().getStackInSlot(0)));
        // The upgrade stays in slot 1 with a MIRROR_COUNT of 1, while the mirror is used up and
        // two of the three augments are consumed.
        assertEquals(1, tile.getInputs().getStackInSlot(1).func_77978_p().func_74762_e(CursedTags.MIRROR_COUNT));
        assertTrue(tile.getInputs().getStackInSlot(0).func_190926_b());
        assertEquals(1, tile.getAugment().getStackInSlot(0).func_190916_E());
    }

    @Test
    public void lockOffersThreeCandidatesAndKeepsTheChosenOne() {
        STileHinekoraLock tile = place(BlockRegistry.BLOCK_HINEKORA_LOCK);
        ContainerHinekoraLock container = new ContainerHinekoraLock(player, tile);
        ItemStack chip = upgrade("speed", "d/heat");
        tile.getInputs().insertItem(0, chip.func_77946_l(), false);
        tile.getInputs().insertItem(1, new ItemStack(ItemRegistry.ITEM_LUXURIOUS_ANNULMENT), false);
        // Twelve choice items go in as the augment; the successful start below leaves two, so one
        // start uses ten.
        tile.getAugment().insertItem(0, new ItemStack(ItemRegistry.ITEM_HINEKORA_CHOICE, 12), false);

        container.func_75140_a(player, 0);
        assertEquals("no energy", -1, tile.getCraftProgress());
        assertEquals(12, tile.getAugment().getStackInSlot(0).func_190916_E());
        // With 1e10 injected, starting the lock leaves 2e9 stored, so a start charges 8e9 up
        // front.
        tile.injectEnergy(EnumFacing.UP, 1e10, 0);
        container.func_75140_a(player, 0);
        assertEquals(2, tile.getAugment().getStackInSlot(0).func_190916_E());
        assertEquals(2e9, tile.getEnergy(), 0);

        // Saved and loaded mid-craft, it goes on from where it was.
        tick(5);
        STileHinekoraLock loaded = new STileHinekoraLock();
        // A fresh tile reads the NBT the running tile writes out, and its progress, augment and
        // energy must come through unchanged.
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(5, loaded.getCraftProgress());
        assertEquals(2, loaded.getAugment().getStackInSlot(0).func_190916_E());
        assertEquals(2e9, loaded.getEnergy(), 0);

        // The remaining ticks finish the craft on the tile in the world; the reloaded copy is not
        // in the world and is not ticked.
        tick(TileHinekoraLock.CRAFT_TIME - 5);
        // Three candidates result: slot 1 holds the unchanged input chip, and slots 0 and 2 hold
        // copies where the luxurious annulment marked the heat drawback.
        assertEquals(3, tile.filledCandidateCount());
        assertTrue(tile.getInputs().getStackInSlot(0).func_190926_b() && tile.getInputs().getStackInSlot(1).func_190926_b());
        assertEquals(chip.func_77978_p(), tile.getCandidates().getStackInSlot(1).func_77978_p());
        for (int i : new int[]{0, 2}) {
            NBTTagList mods = mods(tile.getCandidates().getStackInSlot(i));
            assertFalse("speed is not a drawback", mods.func_150305_b(0).func_74767_n("a"));
            assertTrue("the luxurious annulment strikes the drawback", mods.func_150305_b(1).func_74767_n("a"));
        }

        // Button 3 keeps candidate slot 2; only that candidate remains, and the player can take it
        // from its slot.
        container.func_75140_a(player, 3);
        assertEquals(1, tile.filledCandidateCount());
        assertTrue(mods(tile.getCandidates().getStackInSlot(2)).func_150305_b(1).func_74767_n("a"));
        assertTrue(container.getCandidateSlot(2).func_82869_a(player));
        // Breaking and placing the lock keeps the chosen candidate and the 2e9 energy left after
        // the start charge.
        STileHinekoraLock placed = breakAndPlace(tile, ItemRegistry.ITEM_HINEKORA_LOCK);
        assertEquals(tile.getCandidates().getStackInSlot(2).func_77978_p(), placed.getCandidates().getStackInSlot(2).func_77978_p());
        assertEquals(2e9, placed.getEnergy(), 0);
    }
}
