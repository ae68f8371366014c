// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A Forge-style .cfg file: categories of typed properties ("I:name=1", "S:list <" ... ">"). */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private static final Pattern ENTRY = Pattern.compile("([A-Z]):(\"[^\"]*\"|[^=<\\s]+)\\s*(=(.*)|<)");
    private static final Pattern PLAIN_NAME = Pattern.compile("[A-Za-z0-9._-]+");

    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        categories.clear();
        changed = false;
        // A missing file just leaves the config empty here, whereas Forge also creates the empty
        // file on load.
        if (file == null || !file.isFile()) {
            return;
        }
        try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Property> cat = null;
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (line.endsWith("{")) {
                    cat = category(unquote(line.substring(0, line.length() - 1).trim()));
                } else if (line.equals("}")) {
                    cat = null;
                } else {
                    Matcher m = ENTRY.matcher(line);
                    Property.Type type = m.matches() ? Property.Type.of(m.group(1).charAt(0)) : null;
                    if (cat == null || type == null) {
                        continue;
                    }
                    String name = unquote(m.group(2));
                    if (m.group(4) != null) {
                        cat.put(name, new Property(name, m.group(4).trim(), type));
                    } else {
                        List<String> values = new ArrayList<>();
                        while ((line = in.readLine()) != null && !line.trim().equals(">")) {
                            values.add(line.trim());
                        }
                        cat.put(name, new Property(name, values.toArray(new String[0]), type));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            out.write("# Configuration file\n\n");
            for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
                out.write(quote(cat.getKey()) + " {\n");
                boolean first = true;
                for (Property p : cat.getValue().values()) {
                    if (!p.getComment().isEmpty()) {
                        if (!first) {
                            out.write("\n");
                        }
                        for (String c : p.getComment().split("\r?\n")) {
                            out.write("    # " + c + "\n");
                        }
                    }
                    first = false;
                    String head = "    " + p.getType().id + ":" + quote(p.getName());
                    if (p.isList()) {
                        out.write(head + " <\n");
                        for (String v : p.getStringList()) {
                            out.write("        " + v + "\n");
                        }
                        out.write("     >\n");
                    } else {
                        out.write(head + "=" + p.getString() + "\n");
                    }
                }
                out.write("}\n\n\n");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
        for (Map<String, Property> cat : categories.values()) {
            for (Property p : cat.values()) {
                p.setChanged(false);
            }
        }
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (Map<String, Property> cat : categories.values()) {
            for (Property p : cat.values()) {
                if (p.hasChanged()) {
                    return true;
                }
            }
        }
        return false;
    }

    private Map<String, Property> category(String name) {
        Map<String, Property> cat = categories.get(name);
        if (cat == null) {
            cat = new TreeMap<>();
            categories.put(name, cat);
        }
        return cat;
    }

    /** The property, made with the default (and the file marked changed) when absent or of another type. */
    private Property get(String category, String key, String def, String[] defs, Property.Type type, String comment) {
        // Category names keep their case here, whereas Forge lowercases them unless the config was
        // made case sensitive.
        Map<String, Property> cat = category(category);
        Property p = cat.get(key);
        if (p == null || p.getType() != type || p.isList() != (defs != null)) {
            p = defs != null ? new Property(key, defs, type) : new Property(key, def, type);
            cat.put(key, p);
            changed = true;
        }
        if (def != null) {
            p.setDefault(def);
        }
        if (comment != null) {
            p.setComment(comment);
        }
        return p;
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, Integer.toString(defaultValue), null, Property.Type.INTEGER, comment);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, Boolean.toString(defaultValue), null, Property.Type.BOOLEAN, comment);
    }

    public Property get(String category, String key, int[] defaultValues) {
        return get(category, key, defaultValues, null);
    }

    public Property get(String category, String key, int[] defaultValues, String comment) {
        String[] s = new String[defaultValues.length];
        for (int i = 0; i < s.length; i++) {
            s[i] = Integer.toString(defaultValues[i]);
        }
        return get(category, key, null, s, Property.Type.INTEGER, comment);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property p = get(category, name, defaultValue, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        return Math.max(minValue, Math.min(maxValue, p.getInt(defaultValue)));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getBoolean(defaultValue);
    }

    private static String quote(String name) {
        return PLAIN_NAME.matcher(name).matches() ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }
}
