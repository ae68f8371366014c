// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Name to object registry (e.g. Item.field_150901_e); filled when objects are registered. */
public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byName = new LinkedHashMap<K, V>();
    private final Map<V, K> byObject = new LinkedHashMap<V, K>();

    public V func_82594_a(K name) {
        return byName.get(name);
    }

    public K func_177774_c(V value) {
        return byObject.get(value);
    }

    public void func_82595_a(K name, V value) {
        V old = byName.put(name, value);
        if (old != null) byObject.remove(old);
        byObject.put(value, name);
    }

    @Override
    public Iterator<V> iterator() {
        return byName.values().iterator();
    }
}
