// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Parses the text form of NBT, e.g. {a:1b,l:[1,2],s:"x",arr:[I;1,2]}. */
public class JsonToNBT {
    private static final Pattern DOUBLE_NOSUFFIX = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final String s;
    private int pos;

    private JsonToNBT(String s) {
        this.s = s;
    }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT p = new JsonToNBT(json);
        NBTTagCompound tag = p.compound();
        p.skipWs();
        if (p.pos < p.s.length()) {
            throw p.error("Trailing data found");
        }
        return tag;
    }

    private NBTException error(String msg) {
        return new NBTException(msg, s, pos);
    }

    private void skipWs() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private boolean peekIs(char c) {
        skipWs();
        return pos < s.length() && s.charAt(pos) == c;
    }

    private void expect(char c) throws NBTException {
        skipWs();
        if (pos >= s.length() || s.charAt(pos) != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private static boolean simpleChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String quoted() throws NBTException {
        char q = s.charAt(pos++);
        StringBuilder sb = new StringBuilder();
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (c == '\\') {
                if (pos >= s.length()) break;
                char n = s.charAt(pos++);
                if (n != '\\' && n != q) throw error("Invalid escape sequence '" + n + "' in quoted string");
                sb.append(n);
            } else if (c == q) {
                return sb.toString();
            } else {
                sb.append(c);
            }
        }
        throw error("Missing termination quote");
    }

    private String unquoted() {
        int start = pos;
        while (pos < s.length() && simpleChar(s.charAt(pos))) pos++;
        return s.substring(start, pos);
    }

    private String key() throws NBTException {
        skipWs();
        if (pos >= s.length()) throw error("Expected key");
        String k = s.charAt(pos) == '"' ? quoted() : unquoted();
        if (k.isEmpty()) throw error("Expected key");
        return k;
    }

    private NBTBase value() throws NBTException {
        skipWs();
        if (pos >= s.length()) throw error("Expected value");
        char c = s.charAt(pos);
        if (c == '{') return compound();
        if (c == '[') return listOrArray();
        if (c == '"') return new NBTTagString(quoted());
        String v = unquoted();
        if (v.isEmpty()) throw error("Expected value");
        return literal(v);
    }

    private static NBTBase literal(String v) {
        try {
            if (FLOAT.matcher(v).matches()) return new NBTTagFloat(Float.parseFloat(v.substring(0, v.length() - 1)));
            if (BYTE.matcher(v).matches()) return new NBTTagByte(Byte.parseByte(v.substring(0, v.length() - 1)));
            if (LONG.matcher(v).matches()) return new NBTTagLong(Long.parseLong(v.substring(0, v.length() - 1)));
            if (SHORT.matcher(v).matches()) return new NBTTagShort(Short.parseShort(v.substring(0, v.length() - 1)));
            if (INT.matcher(v).matches()) return new NBTTagInt(Integer.parseInt(v));
            if (DOUBLE.matcher(v).matches()) return new NBTTagDouble(Double.parseDouble(v.substring(0, v.length() - 1)));
            if (DOUBLE_NOSUFFIX.matcher(v).matches()) return new NBTTagDouble(Double.parseDouble(v));
            if ("true".equalsIgnoreCase(v)) return new NBTTagByte((byte) 1);
            if ("false".equalsIgnoreCase(v)) return new NBTTagByte((byte) 0);
        } catch (NumberFormatException ignored) {
            // out of range: kept as a string
        }
        return new NBTTagString(v);
    }

    private NBTTagCompound compound() throws NBTException {
        expect('{');
        NBTTagCompound tag = new NBTTagCompound();
        skipWs();
        while (pos < s.length() && s.charAt(pos) != '}') {
            String k = key();
            expect(':');
            tag.func_74782_a(k, value());
            if (!peekIs(',')) break;
            pos++;
            skipWs();
            if (pos >= s.length()) throw error("Expected key");
        }
        expect('}');
        return tag;
    }

    private NBTBase listOrArray() throws NBTException {
        expect('[');
        // An unknown letter before ';' is read here as a list and fails at the ';' with "Expected
        // ']'"; Minecraft rejects it as an invalid array type.
        if (pos + 1 < s.length() && s.charAt(pos + 1) == ';' && "BIL".indexOf(s.charAt(pos)) >= 0) {
            char type = s.charAt(pos);
            pos += 2;
            List<Number> values = new ArrayList<Number>();
            skipWs();
            while (pos < s.length() && s.charAt(pos) != ']') {
                NBTBase v = value();
                // Int arrays here also take byte and short values, so [I;1b,2s] parses; Minecraft
                // accepts only int elements there and throws otherwise.
                boolean ok = type == 'B' ? v instanceof NBTTagByte : type == 'L' ? v instanceof NBTTagLong
                        : v instanceof NBTTagInt || v instanceof NBTTagShort || v instanceof NBTTagByte;
                if (!ok) throw error("Can't insert " + v + " into " + type + " array");
                values.add(((NBTPrimitive) v).func_150291_c());
                if (!peekIs(',')) break;
                pos++;
                skipWs();
            }
            expect(']');
            if (type == 'B') {
                byte[] a = new byte[values.size()];
                for (int i = 0; i < a.length; i++) a[i] = values.get(i).byteValue();
                return new NBTTagByteArray(a);
            }
            // Minecraft parses [L;...] into a long array tag; this stub throws instead.
            if (type == 'L') throw error("Long arrays are not supported");
            int[] a = new int[values.size()];
            for (int i = 0; i < a.length; i++) a[i] = values.get(i).intValue();
            return new NBTTagIntArray(a);
        }
        NBTTagList list = new NBTTagList();
        skipWs();
        int type = -1;
        while (pos < s.length() && s.charAt(pos) != ']') {
            NBTBase v = value();
            if (type == -1) {
                type = v.func_74732_a();
            } else if (v.func_74732_a() != type) {
                throw error("Can't insert " + v + " into list of type " + type);
            }
            list.func_74742_a(v);
            if (!peekIs(',')) break;
            pos++;
            skipWs();
        }
        expect(']');
        return list;
    }
}
