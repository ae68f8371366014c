/*
 * Runs ScreenServerTest in a child JVM, waits for it, and loads the GUI ids and window property
 * values that the server containers sent, from the file it wrote. It then boots a client with a
 * bare client world and player. For each server case it places the same block at the same
 * position, opens the GUI with the recorded id, feeds the recorded properties into the container
 * and draws the screen, checking for an expected line and for no key-like text. The two case
 * tables must stay in step row by row. A second test clicks the booster screen's columns and
 * checks the markers drawn from the mask the server would send.
 */
package com.prototype.oneblock.screen;

import static com.prototype.oneblock.common.registry.BlockRegistry.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.container.ContainerCursedCrafter;
import com.prototype.oneblock.common.container.ContainerOneBooster;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.side.client.gui.GuiCursedCrafter;
import com.prototype.oneblock.side.client.gui.GuiCursedUpgradeAssembler;
import com.prototype.oneblock.side.client.gui.GuiHinekoraLock;
import com.prototype.oneblock.side.client.gui.GuiIslandLevelGenerator;
import com.prototype.oneblock.side.client.gui.GuiOneBooster;
import com.prototype.oneblock.side.client.gui.GuiOneDrill;
import com.prototype.oneblock.side.client.gui.GuiResourceGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client half of the machine screens: each screen opens for the GUI id the server opened, over the same kind
 * of tile, takes the window properties the server container sent (ScreenServerTest, run in its own JVM) and draws.
 */
public class ScreenClientTest {
    /**
     * Filled once in boot, with keys "<case>.id" and "<case>.<property index>" exactly as
     * ScreenServerTest writes them.
     */
    static final Properties sent = new Properties();
    static Minecraft mc;
    static World world;
    static EntityPlayer player;
    /** The tooltip of ScreenServerTest.ENERGY. */
    static final String ENERGY = "Energy: 1.23450k / 25.0000G EU";

    @BeforeClass
    public static void boot() throws Exception {
        File out = File.createTempFile("screens", ".properties");
        File log = File.createTempFile("screens", ".log");
        out.deleteOnExit();
        log.deleteOnExit();
        // Starts the same java binary with the same class path, running JUnitCore on
        // ScreenServerTest with OUT set to the temp file; output and errors both go to the log.
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-D" + ScreenServerTest.OUT + "=" + out, "-cp", System.getProperty("java.class.path"),
                "org.junit.runner.JUnitCore", ScreenServerTest.class.getName())
                .redirectErrorStream(true).redirectOutput(log).start();
        int rc = server.waitFor();
        // A nonzero exit means the server half failed, and the log text becomes the assertion
        // message.
        assertEquals(new String(Files.readAllBytes(log.toPath())), 0, rc);
        try (InputStream in = new FileInputStream(out)) {
            sent.load(in);
        }

        TestGame.boot(Side.CLIENT);
        mc = Minecraft.func_71410_x();
        // The true flag makes this a client-side world; it and an anonymous player are installed
        // on Minecraft so opened screens find them.
        world = new World(new WorldProviderSurface(), new WorldInfo(), true);
        player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "screens")) {};
        mc.field_71439_g = player;
        mc.field_71441_e = world;
    }

    /** Places the block in the client world and opens the screen the way the server told it to. */
    static GuiContainer open(String name, Block block, int i) {
        // Uses the same spacing as ScreenServerTest, index times 4 on x at height 64, so each case
        // has its own block. The booster test passes 20, which places it at x 80.
        BlockPos pos = new BlockPos(i * 4, 64, 0);
        world.func_180501_a(pos, block.func_176203_a(0), 3);
        // The id is the one the server's handler recorded; a case name absent from the file makes
        // parseInt fail on null.
        int id = Integer.parseInt(sent.getProperty(name + ".id"));
        player.openGui(OneBlockMod.INSTANCE, id, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // Opening is expected to set the current screen; the cast fails if it is not a container
        // screen.
        return (GuiContainer) mc.field_71462_r;
    }

    /**
     * Reads an int field declared on GuiContainer by reflection; the callers use it for the
     * screen's left and top offsets, so mouse positions can be given relative to the screen.
     */
    static int guiInt(GuiContainer gui, String field) throws Exception {
        Field f = GuiContainer.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(gui);
    }

    @Test
    public void eachScreenShowsTheServersValues() throws Exception {
        Object[][] cases = {
                // screen, mouse x, y on it, a line it then draws (one row per ScreenServerTest case)
                {GuiResourceGenerator.class, 0, 0, "Resource Generator"},
                {GuiIslandLevelGenerator.class, 0, 0, "Island Level Generator"},
                {GuiOneDrill.class, 170, 40, "Level 3"},
                {GuiOneDrill.class, 170, 40, "Level 3"},
                {GuiOneDrill.class, 170, 40, "Level 3"},
                {GuiOneDrill.class, 170, 40, "Level 3"},
                {GuiCursedUpgradeAssembler.class, 25, 50, ENERGY},
                {GuiOneBooster.class, 0, 0, "3"},
                {GuiCursedCrafter.class, 25, 50, ENERGY},
                {GuiHinekoraLock.class, 20, 50, ENERGY},
        };
        Object[][] machines = ScreenServerTest.cases();
        GuiContainer[] guis = new GuiContainer[cases.length];
        // Row i of the server's cases gives the name, block and position for row i here.
        for (int i = 0; i < cases.length; i++) {
            String name = (String) machines[i][0];
            GuiContainer gui = guis[i] = open(name, (Block) machines[i][3], i);
            assertEquals(name, cases[i][0], gui.getClass());
            for (String key : sent.stringPropertyNames()) {
                // Every key but the id is split into its property index after "<case>." and passed
                // to the container with its value, as if the server had sent it.
                if (key.startsWith(name + ".") && !key.endsWith(".id"))
                    gui.field_147002_h.func_75137_b(Integer.parseInt(key.substring(name.length() + 1)), Integer.parseInt(sent.getProperty(key)));
            }

            // The recorded strings are cleared, so the check below sees only this screen's draw.
            mc.field_71466_p.drawn.clear();
            // The mouse position is the screen's left and top plus the row's offsets, for example
            // left + 170 and top + 40 for the drill rows.
            gui.func_73863_a(guiInt(gui, "field_147003_i") + (Integer) cases[i][1], guiInt(gui, "field_147009_r") + (Integer) cases[i][2], 0);
            List<String> drawn = mc.field_71466_p.drawn;
            assertTrue(name + ": " + drawn, drawn.contains(cases[i][3]));
            for (String line : drawn)
                assertFalse(name + ": " + line, line.matches("(gui|tile|item)\\..*"));
        }
        // Progress 7 of the resource generator's 16 fills 7 * 122 / 16 px of the bar.
        assertEquals(7, ((TileEntityResourceGenerator) world.func_175625_s(new BlockPos(0, 64, 0))).getProgress());
        // 7 * 122 = 854, and 854 / 16 truncates to 53, so a rect at 27, 74 must carry 53 in r[4].
        assertTrue(guis[0].drawnRects.stream().anyMatch(r -> r[0] == 27 && r[1] == 74 && r[4] == 53));
        assertEquals(7, ((TileEntityIslandLevelGenerator) world.func_175625_s(new BlockPos(4, 64, 0))).getProgress());
        // guis[7] is the booster row and guis[8] the crafter row, matching the DOUBLE_LOOT disable
        // and the craft progress 70000 set on the server.
        assertTrue(((ContainerOneBooster) guis[7].field_147002_h).isDisabled(EnumBoosterType.DOUBLE_LOOT));
        assertEquals(70000, ((ContainerCursedCrafter) guis[8].field_147002_h).getCraftProgress());
        // The Hinekora lock's recipes are in JEI as well.
        assertTrue(TestGame.launcher.jeiCategories.contains("oneblock:variator_assembler"));
    }

    @Test
    public void boosterToggleAndMarkerFollowTheColumns() throws Exception {
        // Index 20 keeps this booster clear of the blocks the first test placed.
        GuiOneBooster gui = (GuiOneBooster) open("booster", BLOCK_ONE_BOOSTER, 20);
        TileOneBooster tile = ((ContainerOneBooster) gui.field_147002_h).getTile();
        // The button goes to the window's server container.
        mc.field_71442_b.serverContainer = new ContainerOneBooster(player, tile);
        int left = guiInt(gui, "field_147003_i");
        int top = guiInt(gui, "field_147009_r");
        // The click handler is protected on GuiScreen, so it is invoked by reflection with button
        // 0.
        Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        click.setAccessible(true);

        // The columns run chest chance, double loot, entity chance, experience bonus.
        click.invoke(gui, left + 47 + 2, top + 79, 0);
        // Columns start at x 47 and are 36 px apart; +2 lands inside the first and third columns,
        // chest chance and entity chance.
        click.invoke(gui, left + 47 + 2 * 36 + 2, top + 79, 0);
        assertEquals(EnumSet.of(EnumBoosterType.CHEST_CHANCE, EnumBoosterType.ENTITY_CHANCE), tile.getDisabledBoosters());

        // The mask the server then sends marks the same columns.
        gui.field_147002_h.func_75137_b(4, 1 << EnumBoosterType.CHEST_CHANCE.ordinal() | 1 << EnumBoosterType.ENTITY_CHANCE.ordinal());
        gui.drawnRects.clear();
        gui.func_73863_a(0, 0, 0);
        // Rects with r[2] 244 and r[3] 0 are taken as markers, and r[0] minus left gives the
        // column each one sits in.
        List<Integer> markers = gui.drawnRects.stream().filter(r -> r[2] == 244 && r[3] == 0).map(r -> r[0] - left).collect(Collectors.toList());
        assertEquals(Arrays.asList(47, 47 + 2 * 36), markers);
    }
}
