/*
 * Holds the typed text and focus state of a numeric level search box, accepting only digits so the
 * text parses as a level.
 */
package com.prototype.oneblock.common.integration.jei;

public class LevelSearchState {
    public String buffer = "";
    public boolean focused = false;
    public boolean noResults = false;

    public void focus() {
        this.focused = true;
    }

    public void blur() {
        this.focused = false;
    }

    public void appendChar(char c) {
        // Non-digits are dropped, and the six-digit cap keeps the value at most 999999, well
        // within int range.
        if(Character.isDigit(c) && buffer.length() < 6) {
            buffer += c;
        }
    }

    public void backspace() {
        if(!buffer.isEmpty()) {
            buffer = buffer.substring(0, buffer.length() - 1);
        }
    }

    public void clear() {
        this.buffer = "";
        this.focused = false;
        this.noResults = false;
    }

    public boolean hasQuery() {
        return !buffer.isEmpty();
    }

    public int parsedLevel() {
        // Returns -1 when the buffer is empty. The catch covers text assigned directly to the
        // public buffer field.
        if (buffer.isEmpty()) return -1;
        try {
            return Integer.parseInt(buffer);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
