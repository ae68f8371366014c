// Stand-in launcher for Forge/FML 1.12.2 (not Forge): boots the @Mod the way FML does, for one physical side.
package net.minecraftforge.fml.standin;

import com.feed_the_beast.ftbquests.FTBQuests;
import com.feed_the_beast.ftbquests.quest.task.TaskType;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.runtime.JeiRuntime;
import mezz.jei.startup.JeiStarter;
import net.minecraft.block.Block;
import net.minecraft.command.ICommand;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.apache.logging.log4j.LogManager;

/**
 * Does the game's part for the mod: side, @SidedProxy/@Mod.Instance, @Mod.EventBusSubscriber classes, the
 * lifecycle events, registry events, object holders, models and JEI (client), the server (server).
 * Usage: {@code java net.minecraftforge.fml.standin.Launcher <client|server> <runDir>}; the system property
 * {@code standin.mod} names another @Mod class.
 */
public class Launcher {
    public final Side side;
    public final File runDir;
    public final Class<?> modClass;
    public final String modid;
    public final Object mod;
    /** The mod's classes found on the classpath (not initialised unless used). */
    public final List<Class<?>> modClasses;
    public final List<String> blocks = new ArrayList<>();
    public final List<String> items = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<String> tileEntities = new ArrayList<>();
    public final List<String> dimensions = new ArrayList<>();
    public final List<String> guiHandlers = new ArrayList<>();
    public final List<String> channels = new ArrayList<>();
    public final List<String> jeiCategories = new ArrayList<>();
    public final List<String> taskTypes = new ArrayList<>();
    public final List<String> commands = new ArrayList<>();
    /** Server side only. */
    public MinecraftServer server;
    /** Client side only. */
    public JeiRuntime jeiRuntime;

    private static Launcher last;
    private final List<Integer> dimensionsBefore = Arrays.asList(DimensionManager.getStaticDimensionIDs());

    public static void main(String[] args) {
        if (args.length != 2 || !Arrays.asList("client", "server").contains(args[0])) {
            System.err.println("Usage: java net.minecraftforge.fml.standin.Launcher <client|server> <runDir>");
            System.exit(2);
        }
        Launcher launcher = boot(Side.valueOf(args[0].toUpperCase()), new File(args[1]));
        launcher.print();
        launcher.stop();
        System.exit(0);
    }

    /**
     * Boots the mod. A later boot in the same JVM (tests) must use the same side: it stops the previous one and
     * starts from a clean event bus, registries and the dimensions the mod added; the mod's own statics stay.
     */
    public static synchronized Launcher boot(Side side, File runDir) {
        if (last != null) {
            if (last.side != side) {
                throw new IllegalStateException("The mod was booted on the " + last.side + " side in this JVM; its statics are bound to it");
            }
            last.stop();
            MinecraftForge.EVENT_BUS.reset();
            GameRegistry.reset();
            for (int id : DimensionManager.getStaticDimensionIDs()) {
                if (!last.dimensionsBefore.contains(id)) {
                    DimensionManager.unregisterDimension(id);
                }
            }
        }
        last = new Launcher(side, runDir);
        return last;
    }

    private Launcher(Side side, File runDir) {
        this.side = side;
        this.runDir = runDir;
        if (!Launch.blackboard.containsKey("fml.deobfuscatedEnvironment")) {
            Launch.blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
        }
        FMLCommonHandler.instance().setSide(side);
        try {
            modClass = Class.forName(System.getProperty("standin.mod", "com.prototype.oneblock.OneBlockMod"));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("@Mod class not found", e);
        }
        Mod annotation = modClass.getAnnotation(Mod.class);
        if (annotation == null) {
            throw new IllegalStateException(modClass.getName() + " has no @Mod");
        }
        modid = annotation.modid();
        Loader.activeModId = modid;
        modClasses = scanClasses(modClass);

        // Construction: the mod instance, proxies and instance fields, event bus subscribers.
        mod = newInstance(modClass);
        for (Class<?> c : modClasses) {
            injectFields(c);
        }
        for (Class<?> c : modClasses) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side) && (sub.modid().isEmpty() || sub.modid().equals(modid))) {
                MinecraftForge.EVENT_BUS.register(c);
            }
        }

        File configDir = new File(runDir, "config");
        configDir.mkdirs();
        // FML dispatches FMLConstructionEvent to the mod's handlers before pre-initialisation; no
        // construction event is sent here, so a handler that takes it is never called.
        dispatch(new FMLPreInitializationEvent(LogManager.getLogger(modid), configDir, new File(configDir, modid + ".cfg")));

        // Only the block, item and sound event registries get a Register event, in that order;
        // Forge also fires it for potions, biomes, enchantments, entities, recipes and its other
        // built-in registries, so the mod's handlers for those never run here.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "blocks"), GameRegistry.findRegistry(Block.class)));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "items"), GameRegistry.findRegistry(Item.class)));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "soundevents"), GameRegistry.findRegistry(SoundEvent.class)));
        MinecraftForge.EVENT_BUS.register(FTBQuests.class);
        for (TaskType type : FTBQuests.registerTaskTypes()) {
            taskTypes.add(String.valueOf(type.getRegistryName()));
        }
        GameRegistry.injectObjectHolders(modClasses, modid);
        if (side.isClient()) {
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        }
        dispatch(new FMLInitializationEvent());
        // FML follows post-initialisation with FMLLoadCompleteEvent, which is not dispatched here.
        dispatch(new FMLPostInitializationEvent());

        // A client boot never starts an integrated server, so FMLServerStartingEvent and the
        // command list only happen on the server side, whereas an FML client fires the server
        // events when a single-player world opens.
        if (side.isClient()) {
            List<IModPlugin> plugins = new ArrayList<>();
            for (Class<?> c : modClasses) {
                if (c.isAnnotationPresent(JEIPlugin.class) && IModPlugin.class.isAssignableFrom(c)) {
                    plugins.add((IModPlugin) newInstance(c));
                }
            }
            jeiRuntime = JeiStarter.start(plugins);
            for (IRecipeCategory<?> category : jeiRuntime.getRecipeRegistry().getRecipeCategories()) {
                jeiCategories.add(category.getUid());
            }
        } else {
            server = new MinecraftServer(new File(runDir, "world"));
            FMLCommonHandler.instance().setMinecraftServerInstance(server);
            // Only the starting event is sent; FML also fires FMLServerAboutToStartEvent before it
            // and FMLServerStartedEvent after it.
            dispatch(new FMLServerStartingEvent(server));
            for (Map.Entry<String, ICommand> e : server.func_71187_D().func_71555_a().entrySet()) {
                commands.add(e.getKey());
            }
        }

        names(GameRegistry.findRegistry(Block.class), blocks);
        names(GameRegistry.findRegistry(Item.class), items);
        names(GameRegistry.findRegistry(SoundEvent.class), sounds);
        for (ResourceLocation id : GameRegistry.getTileEntities().keySet()) {
            tileEntities.add(id.toString());
        }
        for (int id : DimensionManager.getStaticDimensionIDs()) {
            dimensions.add(id + " " + DimensionManager.getProviderType(id).func_186065_b());
        }
        for (Map.Entry<String, ?> e : NetworkRegistry.INSTANCE.getGuiHandlers().entrySet()) {
            guiHandlers.add(e.getKey() + " -> " + e.getValue().getClass().getName());
        }
        channels.addAll(NetworkRegistry.INSTANCE.getChannels().keySet());
    }

    /** Fires the server stopping event (server side). */
    public void stop() {
        if (server != null) {
            // FML follows this with FMLServerStoppedEvent once the server has shut down; here only
            // the stopping event is sent and the server object is simply dropped.
            dispatch(new FMLServerStoppingEvent());
            FMLCommonHandler.instance().setMinecraftServerInstance(null);
            server = null;
        }
    }

    public void print() {
        System.out.println("[standin] " + modid + " booted on the " + side + " side in " + runDir);
        print("blocks", blocks);
        print("items", items);
        print("sound events", sounds);
        print("tile entities", tileEntities);
        print("dimensions", dimensions);
        print("gui handlers", guiHandlers);
        print("network channels", channels);
        print("ftb quests task types", taskTypes);
        if (side.isClient()) {
            print("jei categories", jeiCategories);
        } else {
            print("server commands", commands);
        }
    }

    private static void print(String what, List<String> list) {
        System.out.println("[standin] " + what + " (" + list.size() + "): " + String.join(", ", list));
    }

    private static <T extends IForgeRegistryEntry<T>> void names(IForgeRegistry<T> registry, List<String> into) {
        for (ResourceLocation key : registry.getKeys()) {
            into.add(key.toString());
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private void dispatch(Object event) {
        for (Method m : modClass.getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                m.setAccessible(true);
                invoke(m, Modifier.isStatic(m.getModifiers()) ? null : mod, event);
            }
        }
    }

    private void injectFields(Class<?> c) {
        Field[] fields;
        try {
            fields = c.getDeclaredFields();
        } catch (LinkageError e) {
            return;
        }
        for (Field f : fields) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            Mod.Instance instance = f.getAnnotation(Mod.Instance.class);
            Object value;
            if (proxy != null && (proxy.modId().isEmpty() || proxy.modId().equals(modid))) {
                String name = side.isClient() ? proxy.clientSide() : proxy.serverSide();
                try {
                    value = newInstance(Class.forName(name));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Sided proxy class " + name + " not found for " + f, e);
                }
            } else if (instance != null && (instance.value().isEmpty() || instance.value().equals(modid))) {
                value = mod;
            } else {
                continue;
            }
            try {
                f.setAccessible(true);
                f.set(null, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set " + f, e);
            }
        }
    }

    private static Object newInstance(Class<?> c) {
        try {
            java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + c.getName(), e);
        }
    }

    private static void invoke(Method m, Object target, Object arg) {
        try {
            m.invoke(target, arg);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Error) {
            throw (Error) t;
        }
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Every class in the mod class's package (and below) in the directory or jar it was loaded from. */
    private static List<Class<?>> scanClasses(Class<?> modClass) {
        // Only the mod class's package and its subpackages, in the mod class's own directory or
        // jar, are scanned, and each class is loaded without initialising to read its annotations;
        // FML reads annotations from every class file in the mod's source with ASM and does not
        // load them.
        String pkg = modClass.getPackage().getName();
        String prefix = pkg.replace('.', '/') + "/";
        List<String> names = new ArrayList<>();
        try {
            Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isDirectory(root)) {
                Path dir = root.resolve(prefix);
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(p -> p.toString().endsWith(".class"))
                            .forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(prefix) && name.endsWith(".class")) {
                            names.add(name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        names.sort(null);
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError ignored) {
                // a class that cannot load here (missing optional dependency) is skipped, as FML would never touch it
            }
        }
        return classes;
    }
}
