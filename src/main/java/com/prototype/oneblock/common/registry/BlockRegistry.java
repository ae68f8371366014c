/*
 * Builds each block the mod adds as a static constant and registers them with Forge when the block
 * registry event fires. The constants are created once, when the class loads, and the handler
 * hands those same instances to the registry. The handler then registers the tile entity classes
 * behind the blocks, each under an id in the "oneblock" namespace. Some blocks and tile classes
 * come from Proxy.getSidedInstance or Proxy.getSidedClass instead of direct construction.
 */
package com.prototype.oneblock.common.registry;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.BlockBarrier;
import com.prototype.oneblock.common.block.BlockCursedCrafter;
import com.prototype.oneblock.common.block.BlockCursedUpgradeAssembler;
import com.prototype.oneblock.common.block.BlockDrillMELink;
import com.prototype.oneblock.common.block.BlockHinekoraLock;
import com.prototype.oneblock.common.block.BlockIslandCore;
import com.prototype.oneblock.common.block.BlockLuckyChest;
import com.prototype.oneblock.common.block.BlockOneBooster;
import com.prototype.oneblock.common.block.BlockOneDrill;
import com.prototype.oneblock.common.block.BlockSpawnBlocker;
import com.prototype.oneblock.common.block.generators.BlockAdvancedResourceGenerator;
import com.prototype.oneblock.common.block.generators.BlockResourceGenerator;
import com.prototype.oneblock.common.block.generators.BlockResourceGeneratorT1;
import com.prototype.oneblock.common.block.generators.BlockResourceGeneratorT2;
import com.prototype.oneblock.common.block.generators.BlockResourceGeneratorT3;
import com.prototype.oneblock.common.block.generators.BlockResourceGeneratorT4;
import com.prototype.oneblock.common.block.generators.BlockResourceGeneratorT5;
import com.prototype.oneblock.common.block.levels.BlockAdvancedIslandLevelGenerator;
import com.prototype.oneblock.common.block.levels.BlockIslandLevelGenerator;
import com.prototype.oneblock.common.block.portal.PortalBlock;
import com.prototype.oneblock.common.block.portal.PortalControllerBlock;
import com.prototype.oneblock.common.block.portal.PortalControllerTileEntity;
import com.prototype.oneblock.common.block.portal.PortalFrameBlock;
import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
import com.prototype.oneblock.common.block.tile.TileDrillMELink;
import com.prototype.oneblock.common.block.tile.TileEntityBarrier;
import com.prototype.oneblock.common.block.tile.TileEntityIslandCore;
import com.prototype.oneblock.common.block.tile.TileEntityLuckyChest;
import com.prototype.oneblock.common.block.tile.TileEntitySpawnBlocker;
import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityAdvancedIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityAdvancedResourceGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT1;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT2;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT3;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT4;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT5;
import com.prototype.oneblock.common.item.PortalPlacerItem;
import com.prototype.oneblock.common.proxy.Proxy;

import net.minecraft.block.Block;
import net.minecraft.block.BlockEmptyDrops;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod.EventBusSubscriber(modid = "oneblock")
public class BlockRegistry {

    /**
     * Obtained from Proxy.getSidedInstance with the class rather than with new; the barrier, lucky
     * chest, drill, cursed crafter and Hinekora lock constants are built the same way.
     */
    public static final BlockIslandCore BLOCK_ISLAND_CORE = Proxy.getSidedInstance(BlockIslandCore.class);
    public static final BlockBarrier BLOCK_BARRIER = Proxy.getSidedInstance(BlockBarrier.class);
    public static final BlockLuckyChest BLOCK_LUCKY_CHEST = Proxy.getSidedInstance(BlockLuckyChest.class);

    public static final BlockOneDrill BLOCK_ONE_DRILL = Proxy.getSidedInstance(BlockOneDrill.class);
    /**
     * Constructed directly with no arguments, like the spawn blocker, upgrade assembler and
     * booster.
     */
    public static final BlockDrillMELink BLOCK_DRILL_ME_LINK = new BlockDrillMELink();
    public static final BlockSpawnBlocker BLOCK_SPAWN_BLOCKER = new BlockSpawnBlocker();

    /**
     * Each generator block is given its ResourceLocation in the constructor. Its path matches the
     * id its tile entity gets in registerBlocks, for example "resource_generator" for both.
     * Reusing a path is allowed because block ids and tile entity ids sit in separate registries.
     */
    public static final BlockResourceGenerator BLOCK_RESOURCE_GENERATOR = new BlockResourceGenerator(new ResourceLocation("oneblock", "resource_generator"));
    public static final BlockAdvancedResourceGenerator BLOCK_ADVANCED_RESOURCE_GENERATOR = new BlockAdvancedResourceGenerator(new ResourceLocation("oneblock", "advanced_resource_generator"));
    /**
     * The five tier blocks follow one pattern: the class suffix T1 to T5 matches the path suffix
     * _t1 to _t5, and the same suffix appears on the tile id below.
     */
    public static final BlockResourceGeneratorT1 BLOCK_RESOURCE_GENERATOR_T1 = new BlockResourceGeneratorT1(new ResourceLocation("oneblock", "resource_generator_t1"));
    public static final BlockResourceGeneratorT2 BLOCK_RESOURCE_GENERATOR_T2 = new BlockResourceGeneratorT2(new ResourceLocation("oneblock", "resource_generator_t2"));
    public static final BlockResourceGeneratorT3 BLOCK_RESOURCE_GENERATOR_T3 = new BlockResourceGeneratorT3(new ResourceLocation("oneblock", "resource_generator_t3"));
    public static final BlockResourceGeneratorT4 BLOCK_RESOURCE_GENERATOR_T4 = new BlockResourceGeneratorT4(new ResourceLocation("oneblock", "resource_generator_t4"));
    public static final BlockResourceGeneratorT5 BLOCK_RESOURCE_GENERATOR_T5 = new BlockResourceGeneratorT5(new ResourceLocation("oneblock", "resource_generator_t5"));

    /**
     * The level generators use the same ResourceLocation pattern, and the same path is used again
     * as their tile ids.
     */
    public static final BlockIslandLevelGenerator BLOCK_ISLAND_LEVEL_GENERATOR = new BlockIslandLevelGenerator(new ResourceLocation("oneblock", "island_level_generator"));
    public static final BlockAdvancedIslandLevelGenerator BLOCK_ADVANCED_ISLAND_LEVEL_GENERATOR = new BlockAdvancedIslandLevelGenerator(new ResourceLocation("oneblock", "advanced_island_level_generator"));
    public static final BlockCursedUpgradeAssembler BLOCK_CURSED_UPGRADE_ASSEMBLER = new BlockCursedUpgradeAssembler();
    public static final BlockOneBooster BLOCK_ONE_BOOSTER = new BlockOneBooster();
    // Unbreakable block with no drops
    public static final Block BLOCK_OFFWORLD_MINING = new BlockEmptyDrops(Material.field_151576_e).func_149722_s().func_149752_b(6E06F).func_149663_c("offworld_mining").setRegistryName("oneblock", "offworld_mining");

    /**
     * Fetched through Proxy.getSidedInstance, like the island core; its tile class is looked up
     * the same way in registerBlocks.
     */
    public static final BlockCursedCrafter BLOCK_CURSED_CRAFTER = Proxy.getSidedInstance(BlockCursedCrafter.class);
    public static final BlockHinekoraLock BLOCK_HINEKORA_LOCK = Proxy.getSidedInstance(BlockHinekoraLock.class);


    /* One block dimension things */
    public static final PortalControllerBlock PORTAL_CONTROLLER = new PortalControllerBlock();
	/**
	 * The portal block and frame are plain instances. Of the portal pieces, only the controller
	 * gets a tile entity registered below.
	 */
	public static final PortalBlock PORTAL_BLOCK = new PortalBlock();
	public static final PortalFrameBlock PORTAL_FRAME = new PortalFrameBlock();
	/**
	 * This is an Item, not a Block, so it is not in the array passed to the block registry.
	 */
	public static final PortalPlacerItem PORTAL_PLACER = new PortalPlacerItem();


    /**
     * Runs once per block registry event. The order is fixed: every block is passed to
     * func_149647_a, then the blocks are registered, then the tile entities are registered.
     */
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> e){

        // Lists all 23 block constants declared above. A new block constant must also be added
        // here, because declaring the field only constructs the block and never registers it.
        Block[] blocks = new Block[]{BLOCK_ISLAND_CORE, BLOCK_BARRIER, BLOCK_LUCKY_CHEST, BLOCK_SPAWN_BLOCKER, BLOCK_RESOURCE_GENERATOR, BLOCK_ADVANCED_RESOURCE_GENERATOR, BLOCK_RESOURCE_GENERATOR_T1, BLOCK_RESOURCE_GENERATOR_T2, BLOCK_RESOURCE_GENERATOR_T3, BLOCK_RESOURCE_GENERATOR_T4, BLOCK_RESOURCE_GENERATOR_T5, BLOCK_ISLAND_LEVEL_GENERATOR, BLOCK_ADVANCED_ISLAND_LEVEL_GENERATOR, BLOCK_ONE_DRILL, BLOCK_DRILL_ME_LINK, BLOCK_CURSED_UPGRADE_ASSEMBLER, BLOCK_ONE_BOOSTER, BLOCK_OFFWORLD_MINING, BLOCK_CURSED_CRAFTER, BLOCK_HINEKORA_LOCK, PORTAL_CONTROLLER, PORTAL_BLOCK, PORTAL_FRAME};

        // Each block in the array is given OneBlockMod.creativeTab through func_149647_a before it
        // is handed to the registry.
        for(Block b : blocks){
            b.func_149647_a(OneBlockMod.creativeTab);
        }
        // Registers the whole array in one call. Forge needs each block to already carry a
        // registry name; offworld mining gets its name from setRegistryName in its initializer.
        e.getRegistry().registerAll(blocks);

        // Forge saves a tile entity under this id in chunk data. Changing any id string here means
        // tiles already saved under the old id no longer map to their class. These first four tile
        // classes are resolved through Proxy.getSidedClass.
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileEntityIslandCore.class), new ResourceLocation("oneblock", "island_core"));
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileEntityBarrier.class), new ResourceLocation("oneblock", "barrier"));
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileEntityLuckyChest.class), new ResourceLocation("oneblock", "lucky_chest"));
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileEntitySpawnBlocker.class), new ResourceLocation("oneblock", "spawn_blocker"));

        // The drill, ME link and upgrade assembler tile classes are also resolved through
        // Proxy.getSidedClass.
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileOneDrill.class), new ResourceLocation("oneblock", "one_drill"));
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileDrillMELink.class), new ResourceLocation("oneblock", "drill_me_link"));
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileCursedUpgradeAssembler.class), new ResourceLocation("oneblock", "cursed_upgrade_assembler"));



        // Generator tile classes are registered by their own class, with no proxy lookup. Each id
        // equals the path of its block's ResourceLocation.
        GameRegistry.registerTileEntity(TileEntityResourceGenerator.class, new ResourceLocation("oneblock", "resource_generator"));
        GameRegistry.registerTileEntity(TileEntityAdvancedResourceGenerator.class, new ResourceLocation("oneblock", "advanced_resource_generator"));
        GameRegistry.registerTileEntity(TileEntityResourceGeneratorT1.class, new ResourceLocation("oneblock", "resource_generator_t1"));
        GameRegistry.registerTileEntity(TileEntityResourceGeneratorT2.class, new ResourceLocation("oneblock", "resource_generator_t2"));
        GameRegistry.registerTileEntity(TileEntityResourceGeneratorT3.class, new ResourceLocation("oneblock", "resource_generator_t3"));
        GameRegistry.registerTileEntity(TileEntityResourceGeneratorT4.class, new ResourceLocation("oneblock", "resource_generator_t4"));
        GameRegistry.registerTileEntity(TileEntityResourceGeneratorT5.class, new ResourceLocation("oneblock", "resource_generator_t5"));


        // The level generator tiles are registered directly, like the resource generators. The
        // booster, cursed crafter and Hinekora lock tiles after them go back to
        // Proxy.getSidedClass.
        GameRegistry.registerTileEntity(TileEntityIslandLevelGenerator.class, new ResourceLocation("oneblock", "island_level_generator"));
        GameRegistry.registerTileEntity(TileEntityAdvancedIslandLevelGenerator.class, new ResourceLocation("oneblock", "advanced_island_level_generator"));
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileOneBooster.class), new ResourceLocation("oneblock", "one_booster"));
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileCursedCrafter.class), new ResourceLocation("oneblock", "cursed_crafter"));
        // The id "variator_assembler" is the one saved for TileHinekoraLock, so it has to stay as
        // written even though it differs from the block constant's name.
        GameRegistry.registerTileEntity(Proxy.getSidedClass(TileHinekoraLock.class), new ResourceLocation("oneblock", "variator_assembler"));

        // This is the last tile registration. The offworld mining block, PORTAL_BLOCK and
        // PORTAL_FRAME get no tile entity in this handler.
        GameRegistry.registerTileEntity(PortalControllerTileEntity.class, new ResourceLocation("oneblock", "portal_controller"));

    }

}
