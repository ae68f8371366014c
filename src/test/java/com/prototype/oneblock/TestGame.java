package com.prototype.oneblock;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.mojang.authlib.GameProfile;
import com.prototype.oneblock.common.integration.ftbquests.LevelTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.Function;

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

    /** The text of a file the mod ships. */
    public static String shipped(String resource) {
        try (Scanner scanner = new Scanner(TestGame.class.getResourceAsStream(resource), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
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

    /** A new quest in the server's quest file with one level task (made by newTask) of that value. */
    public static <T extends LevelTask> T questTask(Function<Quest, T> newTask, long value) {
        Quest quest = new Quest();
        T task = newTask.apply(quest);
        task.value = value;
        quest.tasks.add(task);
        ServerQuestFile.INSTANCE.quests.add(quest);
        ServerQuestFile.INSTANCE.clearCachedData();
        return task;
    }
}
