// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class GameRegistry {
    private static final Map<Class<?>, IForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_CLASSES = new LinkedHashMap<>();
    private static final Map<Class<? extends TileEntity>, ResourceLocation> TILE_IDS = new LinkedHashMap<>();

    /** The registry of that entry type, made on first use (stand-in: any type gets one). */
    @SuppressWarnings("unchecked")
    public static synchronized <K extends IForgeRegistryEntry<K>> IForgeRegistry<K> findRegistry(Class<K> registryType) {
        IForgeRegistry<?> r = REGISTRIES.get(registryType);
        if (r == null) {
            r = registryType == Item.class ? new ItemRegistry() : new ForgeRegistry<>(registryType);
            REGISTRIES.put(registryType, r);
        }
        return (IForgeRegistry<K>) r;
    }

    public static synchronized void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TILE_CLASSES.put(key, tileEntityClass);
        TILE_IDS.put(tileEntityClass, key);
    }

    /** Stand-in only: forgets every registry and tile id (the launcher's re-boot in one JVM). */
    public static synchronized void reset() {
        REGISTRIES.clear();
        TILE_CLASSES.clear();
        TILE_IDS.clear();
    }

    /** Stand-in only: the id of a registered tile class, or null. */
    public static synchronized ResourceLocation getTileEntityId(Class<? extends TileEntity> tileEntityClass) {
        return TILE_IDS.get(tileEntityClass);
    }

    /** Stand-in only: every tile id with its class, in registration order. */
    public static synchronized Map<ResourceLocation, Class<? extends TileEntity>> getTileEntities() {
        return new LinkedHashMap<>(TILE_CLASSES);
    }

    /**
     * Stand-in only (Forge does it after the registry events): fills the static fields marked with
     * {@link ObjectHolder} ("modid:name" on a field; on a class, its public static final fields by lower-case
     * name in that domain) from the registry of the field's type. Names not registered leave the field as it is.
     */
    public static void injectObjectHolders(Iterable<Class<?>> classes, String modid) {
        for (Class<?> c : classes) {
            ObjectHolder classHolder = c.getAnnotation(ObjectHolder.class);
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                ObjectHolder holder = f.getAnnotation(ObjectHolder.class);
                if (!Modifier.isStatic(mod) || holder == null && (classHolder == null || !Modifier.isPublic(mod) || !Modifier.isFinal(mod))) {
                    continue;
                }
                String name = holder != null ? holder.value() : f.getName().toLowerCase(Locale.ROOT);
                if (name.indexOf(':') < 0) {
                    name = (classHolder != null ? classHolder.value() : modid) + ":" + name;
                }
                IForgeRegistry<?> registry = null;
                synchronized (GameRegistry.class) {
                    for (IForgeRegistry<?> r : REGISTRIES.values()) {
                        if (r.getRegistrySuperType().isAssignableFrom(f.getType())) {
                            registry = r;
                        }
                    }
                }
                Object value = registry == null ? null : registry.getValue(new ResourceLocation(name));
                if (value != null && f.getType().isInstance(value)) {
                    setStatic(f, value);
                }
            }
        }
    }

    private static void setStatic(Field f, Object value) {
        try {
            Class.forName(f.getDeclaringClass().getName(), true, f.getDeclaringClass().getClassLoader());
            if (!Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, value);
                return;
            }
            // A static final field: written through sun.misc.Unsafe (works on Java 8 and 17).
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
            long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
            unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot inject " + f, e);
        }
    }

    /** The item registry also fills the vanilla one (Item.field_150901_e), as Forge's backs it. */
    private static final class ItemRegistry extends ForgeRegistry<Item> {
        ItemRegistry() {
            super(Item.class);
        }

        @Override
        public void register(Item value) {
            super.register(value);
            Item.field_150901_e.func_82595_a(value.getRegistryName(), value);
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ObjectHolder {
        String value();
    }
}
