// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/** Translations from every assets/<domain>/lang/en_us.lang on the classpath. */
public class I18n {
    private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");
    /**
     * Only en_us.lang files match, so lookups stay English whatever language is chosen, unlike the
     * game client, which swaps in the selected language's entries on resource reload.
     */
    private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.lang");
    private static Map<String, String> table;

    public static String func_74838_a(String key) {
        String value = table().get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... args) {
        String value = func_74838_a(key);
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    public static boolean func_94522_b(String key) {
        return table().containsKey(key);
    }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            Map<String, String> t = new HashMap<String, String>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = I18n.class.getClassLoader();
            try {
                Set<String> seen = new LinkedHashSet<String>();
                Enumeration<URL> roots = cl.getResources("assets/");
                while (roots.hasMoreElements()) {
                    loadRoot(roots.nextElement(), t, seen);
                }
                Enumeration<URL> own = cl.getResources("assets/oneblock/lang/en_us.lang");
                while (own.hasMoreElements()) {
                    URL url = own.nextElement();
                    if (seen.add(url.toString())) {
                        load(url.openStream(), t);
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException("Cannot read the lang files", e);
            }
            table = t;
        }
        return table;
    }

    private static void loadRoot(URL root, Map<String, String> t, Set<String> seen) throws IOException {
        if ("file".equals(root.getProtocol())) {
            File[] domains;
            try {
                domains = new File(root.toURI()).listFiles();
            } catch (Exception e) {
                return;
            }
            if (domains == null) return;
            for (File domain : domains) {
                File lang = new File(domain, "lang/en_us.lang");
                if (lang.isFile() && seen.add(lang.toURI().toURL().toString())) {
                    load(lang.toURI().toURL().openStream(), t);
                }
            }
        } else {
            URLConnection conn = root.openConnection();
            if (!(conn instanceof JarURLConnection)) return;
            JarFile jar = ((JarURLConnection) conn).getJarFile();
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry e = entries.nextElement();
                if (LANG_ENTRY.matcher(e.getName()).matches()
                        && seen.add("jar:" + ((JarURLConnection) conn).getJarFileURL() + "!/" + e.getName())) {
                    load(jar.getInputStream(e), t);
                }
            }
        }
    }

    private static void load(InputStream in, Map<String, String> t) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.isEmpty() || line.charAt(0) == '#') continue;
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                t.put(line.substring(0, eq), NUMERIC.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
            }
        } finally {
            r.close();
        }
    }
}
