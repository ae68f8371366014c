/*
 * Boots the mod as a dedicated server and checks the server proxy and network manager, the block
 * and tile entity registrations, the dimension, the command and the task types. It then reads the
 * config file written under the boot directory and stops the launcher.
 */
package com.prototype.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.side.server.network.SNetworkManager;
import com.prototype.oneblock.side.server.proxy.ServerProxy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Boots the mod on a dedicated server through the stand-in launcher. */
public class ServerBootTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bootsOnTheDedicatedServer() throws Exception {
        Launcher launcher = Launcher.boot(Side.SERVER, folder.getRoot());

        assertTrue(OneBlockMod.proxy instanceof ServerProxy);
        assertTrue(OneBlockMod.networkManager instanceof SNetworkManager);
        assertEquals(23, launcher.blocks.size());
        assertTrue(launcher.tileEntities.contains("oneblock:one_drill"));
        // Each dimension is recorded as its id and its name joined by a space.
        assertTrue(launcher.dimensions.contains("999 oneblock"));
        assertTrue(launcher.commands.contains("is"));
        // Exactly two task types are registered on this side.
        assertEquals(2, launcher.taskTypes.size());
        assertNotNull(launcher.server);

        // The config file is written under the boot directory by the boot itself, and its
        // dimension-id entry must match the registered dimension 999.
        String cfg = new String(Files.readAllBytes(new File(folder.getRoot(), "config/oneblock/oneblock.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(cfg.contains("I:dimension-id=999"));
        // Runs after the asserts, so a failing assert leaves the launcher running.
        launcher.stop();
    }
}
