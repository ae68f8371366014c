package com.prototype.oneblock;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Launcher;

/** Test helper: boots the mod once per JVM (each test class runs in its own) and makes players. */
public final class TestGame {
    public static Launcher launcher;

    private TestGame() {}

    public static Launcher boot(Side side) {
        if (launcher == null) {
            try {
                File dir = Files.createTempDirectory("oneblock-" + side.name().toLowerCase()).toFile();
                launcher = Launcher.boot(side, dir);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return launcher;
    }

    /** The server world of a dimension (server side). */
    public static WorldServer world(int dimension) {
        return boot(Side.SERVER).server.func_71218_a(dimension);
    }

    /** A new player logged in to the server in the overworld. */
    public static EntityPlayerMP player(String name) {
        Launcher l = boot(Side.SERVER);
        EntityPlayerMP player = new EntityPlayerMP(l.server, world(0), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        l.server.func_184103_al().playerLoggedIn(player);
        return player;
    }
}
