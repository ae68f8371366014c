/*
 * Splits numbers into 16-bit pieces so each piece can be sent to every container listener under
 * its own field id, and merges the pieces back on arrival. Example: sendWideField with 0x12345678
 * sends 0x5678 under id1 and 0x1234 under id2; readLow and then readHigh rebuild 0x12345678
 * whichever order they come in.
 */
package com.prototype.oneblock.common.container;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;

public class MagicOfContainters {

    public static void sendLongField(Container container, int id, long value) {
        sendField(container, id, (int) (value & 0xFFFF));
        sendField(container, id + 1, (int) (value >> 16 & 0xFFFF));
        sendField(container, id + 2, (int) (value >> 32 & 0xFFFF));
        sendField(container, id + 3, (int) (value >> 48 & 0xFFFF));
    }

    /**
     * Index i selects the 16-bit lane starting at bit 16 * i. readLong accepts offsets 0 to 3
     * only; any other value goes past the end of these arrays and throws.
     */
    private final static long[] masks = new long[]{0xFFFFL, 0xFFFF0000L, 0xFFFF00000000L, 0xFFFF000000000000L};
    private static final int[] bitOffsets = new int[]{0, 16, 32, 48};

    public static long readLong(long currentValue, int update, int offset) {
        long mask = masks[offset];
        int bitOffset = bitOffsets[offset];
        // Clears the chosen lane in currentValue and puts the low 16 bits of update into it,
        // leaving the other three lanes untouched.
        return (currentValue & ~mask) | (((long) update << bitOffset) & mask);
    }

    public static void sendWideField(Container container, int id1, int id2, int value) {
        sendField(container, id1, value & 0xFFFF);
        // The high piece is masked after the shift, so a negative value still sends a 16-bit
        // number, and readHigh puts its sign bits back.
        sendField(container, id2, (value >> 16) & 0xFFFF);
    }

    public static int readHigh(int currentValue, int update) {
        return (currentValue & 0xFFFF) | ((update << 16) & 0xFFFF0000);
    }

    public static int readLow(int currentValue, int update) {
        return (currentValue & 0xFFFF0000) | (update & 0xFFFF);
    }

    public static void sendField(Container container, int id, int value) {
        for (IContainerListener listener : container.field_75149_d) {
            listener.func_71112_a(container, id, value);
        }
    }
}
