// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.annotation.Nullable;

/** Writes and reads a compound as a file, in the compound's text form. */
public class CompressedStreamTools {
    public static void func_74795_b(NBTTagCompound compound, File file) throws IOException {
        Files.write(file.toPath(), compound.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Null when the file does not exist. */
    @Nullable
    public static NBTTagCompound func_74797_a(File file) throws IOException {
        if (!file.exists()) return null;
        try {
            return JsonToNBT.func_180713_a(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (NBTException e) {
            throw new IOException(e);
        }
    }
}
