/*
 * Wires the mod into the Forge lifecycle: Forge fills the @SidedProxy fields with a client or
 * server implementation and the @Mod.Instance field with the loaded mod object. Each lifecycle
 * event handler then forwards its event to the chosen Proxy, and preInit also sets up the network
 * layer. The sided statics and the creative tab are public so blocks, items and other code can
 * reach side-specific logic without checking the side themselves.
 */
package com.prototype.oneblock;

import com.prototype.oneblock.common.network.NetworkManager;
import com.prototype.oneblock.common.proxy.AdvancedIslandGeneratorProxy;
import com.prototype.oneblock.common.proxy.IslandLevelGeneratorProxy;
import com.prototype.oneblock.common.proxy.ItemIslandBoosterProxy;
import com.prototype.oneblock.common.proxy.ItemXpCatalystProxy;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.common.proxy.ResourceGeneratorLogic;
import com.prototype.oneblock.common.registry.ItemRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
modid = Reference.MOD_ID,
name = Reference.MOD_NAME,
version = Reference.MOD_VERSION,
dependencies = Reference.MOD_DEPENDENCIES
)
public final class OneBlockMod {
    /**
     * Read once at class load from Launch.blackboard and unboxed to a primitive boolean, so the
     * value is fixed for the whole run.
     */
    public static final boolean devEnvironment = (Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
    /**
     * Forge injects the loaded mod object here; the block classes pass it to player.openGui so the
     * GUI id is resolved against this mod.
     */
    @Mod.Instance(Reference.MOD_ID)
    public static OneBlockMod INSTANCE;
    /**
     * Forge instantiates the clientSide class on the client and the serverSide class on a
     * dedicated server, and sets this field before any event handler below runs; preInit calls
     * initialize() on whichever one was chosen.
     */
    @SidedProxy(
            clientSide = "com.prototype.oneblock.side.client.network.CNetworkManager",
            serverSide = "com.prototype.oneblock.side.server.network.SNetworkManager"
    )
    public static NetworkManager networkManager;
    /**
     * Receives every lifecycle event handled in this class, so side-specific setup belongs in
     * ClientProxy or ServerProxy rather than here.
     */
    @SidedProxy(
            clientSide = "com.prototype.oneblock.side.client.proxy.ClientProxy",
            serverSide = "com.prototype.oneblock.side.server.proxy.ServerProxy"
    )
    public static Proxy proxy;
    /**
     * Usable from class load onward, unlike logger, which stays null until preInit assigns it.
     */
    public static final Logger LOGGER = LogManager.getLogger(Reference.MOD_ID);
    /**
     * This and the other sided logic fields below follow the same client/server split; nothing in
     * this class calls them, so other code reaches them through these statics.
     */
    @SidedProxy(
            clientSide = "com.prototype.oneblock.side.client.proxy.ClientResourceGeneratorLogic",
            serverSide = "com.prototype.oneblock.side.server.proxy.ServerResourceGeneratorLogic"
    )
    public static ResourceGeneratorLogic generatorLogic;
    @SidedProxy(
            clientSide = "com.prototype.oneblock.side.client.proxy.ClientIslandLevelGeneratorProxy",
            serverSide = "com.prototype.oneblock.side.server.proxy.ServerIslandLevelGeneratorProxy"
    )
    public static IslandLevelGeneratorProxy islandLevelGeneratorProxy;
    @SidedProxy(
            clientSide = "com.prototype.oneblock.side.client.proxy.ClientAdvancedIslandGeneratorProxy",
            serverSide = "com.prototype.oneblock.side.server.proxy.ServerAdvancedIslandGeneratorProxy"
    )
    public static AdvancedIslandGeneratorProxy advancedIslandGeneratorProxy;
    @SidedProxy(
            clientSide = "com.prototype.oneblock.side.client.proxy.ClientItemIslandBoosterProxy",
            serverSide = "com.prototype.oneblock.side.server.proxy.ServerItemIslandBoosterProxy"
    )
    public static ItemIslandBoosterProxy itemIslandBoosterProxy;
    @SidedProxy(
            clientSide = "com.prototype.oneblock.side.client.proxy.ClientItemXpCatalystProxy",
            serverSide = "com.prototype.oneblock.side.server.proxy.ServerItemXpCatalystProxy"
    )
    public static ItemXpCatalystProxy itemXpCatalystProxy;
    public static Logger logger;
    /**
     * The overridden func_78016_d builds a new ItemStack from ItemRegistry.ITEM_ONE_DRILL on each
     * call. The registry field is therefore read when the tab asks for it, not when this static is
     * initialised.
     */
    public static final CreativeTabs creativeTab = new CreativeTabs(Reference.MOD_ID) {

        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemRegistry.ITEM_ONE_DRILL);
        }
    };

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Set first, so the static is non-null by the time proxy.preInit and
        // networkManager.initialize run.
        logger = event.getModLog();
        proxy.preInit(event);
        // Runs after the proxy's preInit, so whatever the proxy prepares in preInit is in place
        // before the network manager initialises.
        networkManager.initialize();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        proxy.onServerStarting(event);
    }

    @Mod.EventHandler
    public void onServerStopping(FMLServerStoppingEvent event) {
        proxy.onServerStopping(event);
    }
}
