/*
 * Boots a server and wraps the mod's GUI handler so that every server GUI request records its id.
 * It then right-clicks each case's block and checks the opened id, the class of the player's open
 * container, and that window properties were sent. Each tile is primed first with known values:
 * progress 7, drill level 3 with 36 or 108 slots, injected energy, craft progress, booster counts
 * and a disabled booster. When the OUT property is set, the ids and property values go to that
 * file, which is how ScreenClientTest gets them. A second test shift-clicks machine slots into the
 * player inventory.
 */
package com.prototype.oneblock.screen;

import static com.prototype.oneblock.common.registry.BlockRegistry.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.container.ContainerCursedCrafter;
import com.prototype.oneblock.common.container.ContainerCursedUpgradeAssembler;
import com.prototype.oneblock.common.container.ContainerHinekoraLock;
import com.prototype.oneblock.common.container.ContainerIslandLevelGenerator;
import com.prototype.oneblock.common.container.ContainerOneBooster;
import com.prototype.oneblock.common.container.ContainerOneDrill;
import com.prototype.oneblock.common.container.ContainerResourceGenerator;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.registry.ItemRegistry;

import ic2.api.energy.tile.IEnergySink;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Server half of the screens: right-clicking a machine opens its GUI id and container, which sends the tile's values.
 * ScreenClientTest runs this class in its own JVM with the property OUT naming the file for the ids and properties.
 */
public class ScreenServerTest {
    /**
     * This is the name of a system property whose value is the output path; when it is unset, the
     * first test writes no file.
     */
    static final String OUT = "oneblock.screens.out";
    /**
     * This energy is injected into each IEnergySink tile and appears on the client as the 1.23450k
     * in its energy tooltip.
     */
    static final double ENERGY = 1234.5;

    static EntityPlayerMP player;
    /**
     * The wrapping handler fills this list; it is cleared before each right-click so that get(0)
     * is the id that click asked for.
     */
    static final List<Integer> openedIds = new ArrayList<>();

    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
        player = TestGame.player("screens");
        // Records the id each opener asks for.
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(OneBlockMod.INSTANCE);
        NetworkRegistry.INSTANCE.registerGuiHandler(OneBlockMod.INSTANCE, new IGuiHandler() {
            public Object getServerGuiElement(int id, EntityPlayer p, World w, int x, int y, int z) {
                openedIds.add(id);
                return handler.getServerGuiElement(id, p, w, x, y, z);
            }
            public Object getClientGuiElement(int id, EntityPlayer p, World w, int x, int y, int z) { return null; }
        });
    }

    static TileEntity place(WorldServer world, BlockPos pos, Block block) {
        // Flag 3 notifies neighbours and sends the change to clients; the tile the new block
        // created at the position is returned.
        world.func_180501_a(pos, block.func_176203_a(0), 3);
        return world.func_175625_s(pos);
    }

    /** Case, expected GUI id, dimension, block, container; each is placed at (index * 4, 64, 0). After the boot. */
    static Object[][] cases() {
        // The two rows in dimension 999 expect ids 2 and 6, where the same drill block in
        // dimension 0 expects 5 and 7. Booster and crafter both expect id 4.
        return new Object[][] {
                {"generator", 0, 0, BLOCK_RESOURCE_GENERATOR, ContainerResourceGenerator.class},
                {"level", 1, 0, BLOCK_ISLAND_LEVEL_GENERATOR, ContainerIslandLevelGenerator.class},
                {"drill", 5, 0, BLOCK_ONE_DRILL, ContainerOneDrill.class},
                {"drillOneBlock", 2, 999, BLOCK_ONE_DRILL, ContainerOneDrill.class},
                {"drillMore", 7, 0, BLOCK_ONE_DRILL, ContainerOneDrill.class},
                {"drillMoreOneBlock", 6, 999, BLOCK_ONE_DRILL, ContainerOneDrill.class},
                {"assembler", 3, 0, BLOCK_CURSED_UPGRADE_ASSEMBLER, ContainerCursedUpgradeAssembler.class},
                {"booster", 4, 0, BLOCK_ONE_BOOSTER, ContainerOneBooster.class},
                {"crafter", 4, 0, BLOCK_CURSED_CRAFTER, ContainerCursedCrafter.class},
                {"hinekora", 8, 0, BLOCK_HINEKORA_LOCK, ContainerHinekoraLock.class},
        };
    }

    @Test
    public void eachMachineOpensItsContainerThatSendsTheTileValues() throws Exception {
        Object[][] cases = cases();
        Properties sent = new Properties();
        for (int i = 0; i < cases.length; i++) {
            String name = (String) cases[i][0];
            WorldServer world = TestGame.world((Integer) cases[i][2]);
            BlockPos pos = new BlockPos(i * 4, 64, 0);
            Block block = (Block) cases[i][3];
            // Row i goes to x = i * 4, which ScreenClientTest repeats when it places the same
            // block.
            TileEntity tile = place(world, pos, block);
            // Values each screen shows.
            if (tile instanceof TileEntityResourceGenerator)
                ((TileEntityResourceGenerator) tile).setProgress(7);
            if (tile instanceof TileEntityIslandLevelGenerator)
                ((TileEntityIslandLevelGenerator) tile).setProgress(7);
            if (tile instanceof TileOneDrill) {
                ((TileOneDrill) tile).setLevel(3);
                Field slots = TileOneDrill.class.getDeclaredField("totalSlots");
                slots.setAccessible(true);
                // The private totalSlots is set by reflection: 108 for the two drillMore cases and
                // 36 for the other drill cases.
                slots.setInt(tile, name.startsWith("drillMore") ? 108 : 36);
            }
            if (tile instanceof IEnergySink)
                ((IEnergySink) tile).injectEnergy(EnumFacing.UP, ENERGY, 1);
            if (tile instanceof TileCursedCrafter)
                ((TileCursedCrafter) tile).setCraftProgress(70000);
            if (tile instanceof TileHinekoraLock)
                ((TileHinekoraLock) tile).setCraftProgress(80);
            if (tile instanceof TileOneBooster) {
                ((TileOneBooster) tile).setChestChanceBoosters(3);
                ((TileOneBooster) tile).getDisabledBoosters().add(EnumBoosterType.DOUBLE_LOOT);
            }

            // Both records are cleared, so the checks below see only this right-click.
            openedIds.clear();
            player.windowProperties.clear();
            // The block's activation must return true for the GUI to count as opened.
            assertTrue(name, block.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
            assertEquals(name, cases[i][1], openedIds.get(0));
            assertEquals(name, cases[i][4], player.field_71070_bA.getClass());
            // An empty map would mean the container sent nothing for the client screen to show.
            assertFalse(name, player.windowProperties.isEmpty());
            sent.setProperty(name + ".id", String.valueOf(openedIds.get(0)));
            // Window property n of a case is stored as "<case>.n", the form ScreenClientTest
            // splits back apart.
            player.windowProperties.forEach((id, value) -> sent.setProperty(name + "." + id, String.valueOf(value)));
        }
        // Only a run started with OUT, as ScreenClientTest starts it, writes the file.
        if (System.getProperty(OUT) != null) {
            try (OutputStream out = new FileOutputStream(System.getProperty(OUT))) {
                sent.store(out, null);
            }
        }
    }

    @Test
    public void machineSlotsShiftClickIntoThePlayerInventory() {
        EntityPlayerMP steve = TestGame.player("steve");
        // The crafter at z 40 and the drill at z 44 stay clear of the case row at z 0.
        TileCursedCrafter crafter = (TileCursedCrafter) place(TestGame.world(0), new BlockPos(0, 64, 40), BLOCK_CURSED_CRAFTER);
        crafter.getOutput().setStackInSlot(0, new ItemStack(ItemRegistry.ITEM_HINEKORA_CHOICE, 5));
        // Quick move on container slot 3, which holds the 5 items put in the crafter's output.
        new ContainerCursedCrafter(steve, crafter).func_184996_a(3, 0, ClickType.QUICK_MOVE, steve);
        // Container slot 4 is the first main inventory slot, 9.
        assertEquals(5, steve.field_71071_by.func_70301_a(9).func_190916_E());

        TileOneDrill drill = (TileOneDrill) place(TestGame.world(0), new BlockPos(0, 64, 44), BLOCK_ONE_DRILL);
        ((ItemStackHandler) drill.getPersonalCard()).setStackInSlot(0, new ItemStack(ItemRegistry.ITEM_HINEKORA_LOCK));
        // 72 mining slots, 9 upgrades, the level-up and display slots, then the personal card.
        new ContainerOneDrill(steve, drill, 72).func_184996_a(83, 0, ClickType.QUICK_MOVE, steve);
        // 72 + 9 + 1 + 1 = 83, so slot 83 is the personal card. After the quick move it must be
        // empty, and its one item must be in inventory slot 8.
        assertTrue(drill.getPersonalCard().getStackInSlot(0).func_190926_b());
        assertEquals(1, steve.field_71071_by.func_70301_a(8).func_190916_E());
    }
}
