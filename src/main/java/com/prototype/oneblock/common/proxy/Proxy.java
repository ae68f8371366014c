/*
 * Shared proxy that reads the mod's config, registers the GUI handler, loads the drill config and
 * finds side-specific subclasses by a naming rule. preInit must run before init. preInit creates
 * the config folder and stores it in configDirectory, and init then uses that folder to seed and
 * load onedrill.json. getSidedClass, getSidedInstance and getConstructor resolve a common class to
 * its client or server counterpart, and they wrap any failure in a crash report. The GUI, notify
 * and experience methods here are empty defaults for sided subclasses to replace.
 */
package com.prototype.oneblock.common.proxy;

import com.prototype.oneblock.common.dimension.DimensionRegistry;
import com.prototype.oneblock.common.integration.ftbquests.DummyLevelEventHandler;
import com.prototype.oneblock.common.integration.ftbquests.FTBQuestsIntegration;
import com.prototype.oneblock.common.integration.ftbquests.LevelEventHandler;
import com.prototype.oneblock.common.onedrill.OneDrillConfigLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.crash.CrashReport;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ReportedException;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public abstract class Proxy implements IGuiHandler {
    public static final int RESOURCE_GENERATOR_GUI_ID = 0;
    public static final int ISLAND_LEVEL_GENERATOR_GUI_ID = 1;
    public static final int ONE_DRILL_GUI_ID = 2;
    public static final int CURSED_UPGRADE_ASSEMBLER = 3;
    public static final int ONE_BOOSTER = 4;
    public static final int CURSED_CRAFTER = 4;
    public static final int ONE_DRILL_GUI_ID_NO_OFFWORLD = 5;
    public static final int ONE_DRILL_GUI_ID_MORE_SLOTS = 6;
    public static final int ONE_DRILL_GUI_ID_NO_OFFWORLD_MORE_SLOTS = 7;
    public static final int HINEKORA_LOCK = 8;

    /**
     * Starts as a DummyLevelEventHandler, so the field is not null even when nothing else is
     * assigned.
     */
    public static LevelEventHandler handler = new DummyLevelEventHandler();

    /**
     * Looks up a public constructor on the sided subclass; NoSuchMethodException comes up if no
     * constructor takes exactly these parameter types.
     */
    public static <T> Constructor<? extends T> getConstructor(Class<T> clazz, Class<?>... parameterTypes) throws NoSuchMethodException {
        return getSidedClass(clazz).getConstructor(parameterTypes);
    }

    public static <T> T getNewInstance(Class<T> clazz) {
        try {
            // Needs an accessible no-argument constructor. Any failure, including an exception
            // thrown by that constructor, is wrapped in a ReportedException that names the class.
            return clazz.newInstance();
        } catch (Exception ex) {
            throw new ReportedException(new CrashReport("Get new instance for class: " + clazz.getSimpleName(), ex));
        }
    }

    public static <T> T getSidedInstance(Class<T> clazz) {
        try {
            return getNewInstance(getSidedClass(clazz));
        } catch (Exception ex) {
            throw new ReportedException(new CrashReport("Get sided instance for class: " + clazz.getSimpleName(), ex));
        }
    }

    public static <T> Class<? extends T> getSidedClass(Class<T> clazz) {
        try {
            Side side = FMLCommonHandler.instance().getSide();
            // On the client, com.prototype.oneblock.common.proxy.ItemXpCatalystProxy maps to
            // com.prototype.oneblock.side.client.proxy.CItemXpCatalystProxy. On the server the
            // segment is side.server and the prefix is S. replaceFirst changes only the first
            // "common" in the package name.
            String className = clazz.getPackage().getName()
                    .replaceFirst("common", "side." + side.name().toLowerCase()) + "." + side.name().charAt(0) + clazz.getSimpleName();
            // asSubclass throws ClassCastException if the class found does not extend the
            // requested one, and that failure also ends up in the crash report.
            return Class.forName(className).asSubclass(clazz);
        } catch (Exception ex) {
            throw new ReportedException(new CrashReport("Get sided instance for class: " + clazz.getSimpleName(), ex));
        }
    }

    private int dimensionId;
    private boolean classicOneBlock;
    private boolean possibleSpawnCreatures;
    private boolean canDoRainSnowIce;
    private File configDirectory;

    private int[] xpCatalyst;
    private int[] xpCatalystPercent;

    public void preInit(FMLPreInitializationEvent event) {
        // mkdirs has no effect when the folder already exists, so later launches reuse it.
        File directory = new File(event.getModConfigurationDirectory(), "oneblock");
        directory.mkdirs();
        configDirectory = directory;
        Configuration config = new Configuration(new File(directory, "oneblock.cfg"));
        // The accepted range is 0 to Integer.MAX_VALUE, with 999 as the default;
        // getOffworldMiningDimensionId derives its value from this one.
        dimensionId = config.getInt("dimension-id", Configuration.CATEGORY_GENERAL, 999, 0, Integer.MAX_VALUE, "Dimension id of the OneBlock world");
        classicOneBlock = config.getBoolean("classic-sky-block", Configuration.CATEGORY_GENERAL, true, "Classic void(OneBlock) or lava(Volcano) world?");
        possibleSpawnCreatures = config.getBoolean("possible-spawn-creatures",Configuration.CATEGORY_GENERAL, false, "Possible spawn creatures?");
        canDoRainSnowIce = config.getBoolean("canDoRainSnowIce",Configuration.CATEGORY_GENERAL, false, "canDoRainSnowIce?");
        xpCatalyst = config.get(Configuration.CATEGORY_GENERAL, "xpCatalyst",new int[]{100, 1000, 5000}).getIntList();
        xpCatalystPercent = config.get(Configuration.CATEGORY_GENERAL, "xpCatalystPercent",new int[]{1, 2, 3},"Percentage of XP needed for the next level that each catalyst tier gives").getIntList();
        // Sided settings are read before the change check, so any keys they add are written in the
        // same save.
        loadSidedConfig(config);
        // Saving only on change leaves an untouched file as it is; on first run the added defaults
        // count as a change and get written.
        if (config.hasChanged()) {
            config.save();
        }

        DimensionRegistry.register();
        // The FTB Quests setup runs only when that mod is loaded, so this path does not touch its
        // classes otherwise.
        if (Loader.isModLoaded("ftbquests")) {
            FTBQuestsIntegration.preInit();
        }
    }

    public int getDimensionTypeId() {
        return dimensionId;
    }

    public int getOffworldMiningDimensionId() {
        // One below the main dimension id: the default 999 gives 998, and a configured 0 gives -1.
        return dimensionId - 1;
    }

    public boolean isClassicOneBlock() {
        return classicOneBlock;
    }

    public boolean isPossibleSpawnCreatures(){
        return possibleSpawnCreatures;
    }

    public boolean canDoRainSnowIce(){
        return canDoRainSnowIce;
    }

    public void loadSidedConfig(Configuration config) {
    }

    public void onServerStarting(FMLServerStartingEvent event) {
    }

    public void onServerStopping(FMLServerStoppingEvent event) {
    }

    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler("oneblock", this);
        // The drill levels name items, so they are read once the items are registered. A missing
        // onedrill.json gets the shipped default.
        try {
            writeDefaultIfMissing(new File(configDirectory, OneDrillConfigLoader.FILE_NAME), "/assets/oneblock/onedrill/" + OneDrillConfigLoader.FILE_NAME);
        } catch (Exception ignored) {
            // The loader reports the missing file.
        }
        // load reads from configDirectory, which only preInit sets, so init has to follow preInit.
        OneDrillConfigLoader.load(configDirectory);
    }

    /**
     * Writes the default shipped in the jar at resource when the config file is missing.
     */
    public static void writeDefaultIfMissing(File file, String resource) throws IOException {
        // isFile is false for a missing path and also for a directory. In the directory case
        // Files.copy fails because the target exists, and init swallows that.
        if (!file.isFile()) {
            // If the resource is absent the stream is null and Files.copy throws;
            // try-with-resources skips closing a null stream.
            try (InputStream in = Proxy.class.getResourceAsStream(resource)) {
                Files.copy(in, file.toPath());
            }
        }
    }

    public void postInit(FMLPostInitializationEvent event) {
    }

    @Nullable
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // Null means no GUI opens for any ID here; sided subclasses override this method and its
        // server counterpart.
        return null;
    }

    @Nullable
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    /**
     * Empty here, so registering and removing do nothing unless a sided subclass overrides them.
     */
    public void notifyOnPlayerJoin(UUID ownerUUID, INotifyInterface tile) {}
    public void notifyOnTimePass(long timeStamp, INotifyInterface tile) {}

    public void removeFromNotifyList(INotifyInterface tile) {}
    public void removeFromTimeNotifyList(INotifyInterface tile) {}

    public int experienceBonus(EntityPlayer player) {
        return 0;
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes what every later caller
     * sees.
     */
    public int[] getXpCatalyst() {
        return xpCatalyst;
    }
    public int[] getXpCatalystPercent() {
        return xpCatalystPercent;
    }
}
