// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message, String input, int cursor) {
        super(message + " at: " + slice(input, cursor));
    }

    private static String slice(String input, int cursor) {
        int end = Math.min(input.length(), cursor);
        String shown = end > 35 ? "..." + input.substring(end - 35, end) : input.substring(0, end);
        return shown + "<--[HERE]";
    }
}
