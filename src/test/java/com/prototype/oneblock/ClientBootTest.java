/*
 * Checks that a client-side boot installs the client proxy and network manager, registers the
 * mod's blocks, its JEI block category and its GUI handler, and starts no server.
 */
package com.prototype.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.side.client.network.CNetworkManager;
import com.prototype.oneblock.side.client.proxy.ClientProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Boots the mod on the client through the stand-in launcher. */
public class ClientBootTest {
    /**
     * Gives the launcher a fresh directory for each test, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bootsOnTheClient() {
        Launcher launcher = Launcher.boot(Side.CLIENT, folder.getRoot());

        assertTrue(OneBlockMod.proxy instanceof ClientProxy);
        assertTrue(OneBlockMod.networkManager instanceof CNetworkManager);
        // The block count is pinned here, so adding or removing a block registration means
        // changing this number.
        assertEquals(23, launcher.blocks.size());
        assertTrue(launcher.jeiCategories.contains("oneblock:jei_category_oneblock_blocks"));
        // The first recorded GUI handler must be a class whose name ends in ClientProxy.
        assertTrue(launcher.guiHandlers.get(0).endsWith("ClientProxy"));
        assertNull(launcher.server);
    }
}
