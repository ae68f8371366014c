/*
 * Creates the mod's items as static constants and registers them with Forge. When the item
 * registry event fires, every item in one array is registered and put on the mod's creative tab.
 * When the model registry event fires on the client, inventory models are bound to those items.
 * Block items come from createItemBlock, which copies the block's registry name, so the
 * BlockRegistry blocks must already be named when this class initializes. registerItems and
 * registerModels keep separate lists, so a new item must be added to both or it will be missing
 * either from the registry or from model binding.
 */
package com.prototype.oneblock.common.registry;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.BlockOneDrill;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.enums.OneDrillUpgradeType;
import com.prototype.oneblock.common.item.ItemAeLinkUpgrade;
import com.prototype.oneblock.common.item.ItemBasic;
import com.prototype.oneblock.common.item.ItemCursedUpgrade;
import com.prototype.oneblock.common.item.ItemDrillRandomCursedUpgrade;
import com.prototype.oneblock.common.item.ItemDrillUpgrade;
import com.prototype.oneblock.common.item.ItemDrillUpgradeBase;
import com.prototype.oneblock.common.item.ItemIslandBooster;
import com.prototype.oneblock.common.item.ItemOneDrillLevelUp;
import com.prototype.oneblock.common.item.ItemSuperTool;
import com.prototype.oneblock.common.item.ItemTempChip;
import com.prototype.oneblock.common.item.ItemTempChipBox;
import com.prototype.oneblock.common.item.ItemXpCatalyst;
import com.prototype.oneblock.common.proxy.Proxy;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "oneblock")
public final class ItemRegistry {
    /**
     * These are built during class initialization, and reading BlockRegistry fields here
     * initializes that class first, so each block and its registry name exists before the
     * ItemBlock copies it.
     */
    public final static ItemBlock
            ITEM_LUCKY_CHEST = createItemBlock(BlockRegistry.BLOCK_LUCKY_CHEST),
            ITEM_SPAWN_BLOCKER = createItemBlock(BlockRegistry.BLOCK_SPAWN_BLOCKER),
            ITEM_RESOURCE_GENERATOR = createItemBlock(BlockRegistry.BLOCK_RESOURCE_GENERATOR),
            ITEM_ADVANCED_RESOURCE_GENERATOR = createItemBlock(BlockRegistry.BLOCK_ADVANCED_RESOURCE_GENERATOR),
            ITEM_RESOURCE_GENERATOR_TIER_1 = createItemBlock(BlockRegistry.BLOCK_RESOURCE_GENERATOR_T1),
            ITEM_RESOURCE_GENERATOR_TIER_2 = createItemBlock(BlockRegistry.BLOCK_RESOURCE_GENERATOR_T2),
            ITEM_RESOURCE_GENERATOR_TIER_3 = createItemBlock(BlockRegistry.BLOCK_RESOURCE_GENERATOR_T3),
            ITEM_RESOURCE_GENERATOR_TIER_4 = createItemBlock(BlockRegistry.BLOCK_RESOURCE_GENERATOR_T4),
            ITEM_RESOURCE_GENERATOR_TIER_5 = createItemBlock(BlockRegistry.BLOCK_RESOURCE_GENERATOR_T5),
            ITEM_LEVEL_GENERATOR = createItemBlock(BlockRegistry.BLOCK_ISLAND_LEVEL_GENERATOR),
            ITEM_ADVANCED_LEVEL_GENERATOR = createItemBlock(BlockRegistry.BLOCK_ADVANCED_ISLAND_LEVEL_GENERATOR);
    /**
     * Each booster item pairs an EnumBoosterType with its registry name, and all of them use the
     * single metadata-0 model from registerModel.
     */
    public final static Item
            ITEM_MODIFIER_ENTITY_CHANCE = new ItemIslandBooster(EnumBoosterType.ENTITY_CHANCE, "modifier_entity_chance"),
            ITEM_MODIFIER_CHEST_CHANCE = new ItemIslandBooster(EnumBoosterType.CHEST_CHANCE, "modifier_chest_chance"),
            ITEM_MODIFIER_DOUBLE_LOOT = new ItemIslandBooster(EnumBoosterType.DOUBLE_LOOT, "modifier_double_loot"),
            ITEM_MODIFIER_EXPERIENCE_BONUS = new ItemIslandBooster(EnumBoosterType.EXPERIENCE_BONUS, "modifier_experience_bonus");
    /**
     * The catalyst uses several metadata values, so it gets no registerModel call; instead
     * registerModels maps each metadata value to its own model.
     */
    public final static Item ITEM_XP_CATALYST = new ItemXpCatalyst("xp_catalyst");
    /**
     * ITEM_ONE_DRILL is built with BlockOneDrill's own ItemBlock subclass instead of
     * createItemBlock, so this class does not copy a registry name onto it.
     */
    public final static ItemBlock
                    // Drill
                    ITEM_ONE_DRILL = new BlockOneDrill.ItemOneDrill(BlockRegistry.BLOCK_ONE_DRILL),
                    ITEM_DRILL_ME_LINK = createItemBlock(BlockRegistry.BLOCK_DRILL_ME_LINK),
                    ITEM_CURSED_UPGRADE_ASSEMBLER = createItemBlock(BlockRegistry.BLOCK_CURSED_UPGRADE_ASSEMBLER),
                    ITEM_ONE_BOOSTER = createItemBlock(BlockRegistry.BLOCK_ONE_BOOSTER),
                    ITEM_CURSED_CRAFTER = createItemBlock(BlockRegistry.BLOCK_CURSED_CRAFTER),
                    ITEM_HINEKORA_LOCK = createItemBlock(BlockRegistry.BLOCK_HINEKORA_LOCK);
    /**
     * Unlike the upgrades below, this name already carries the "oneblock:" domain prefix.
     */
    public final static ItemDrillUpgradeBase ITEM_DRILL_UPGRADE_BASE = new ItemDrillUpgradeBase("oneblock:drill_upgrade/base");
    /**
     * Each upgrade ties an OneDrillUpgradeType to a name under drill_upgrade/, and on the client
     * its models come from its own registerModels method rather than from registerModel.
     */
    public final static ItemDrillUpgrade
            ITEM_DRILL_UPGRADE_SPEED = new ItemDrillUpgrade(OneDrillUpgradeType.SPEED, "drill_upgrade/speed"),
            ITEM_DRILL_UPGRADE_XP = new ItemDrillUpgrade(OneDrillUpgradeType.XP, "drill_upgrade/xp", 5),
            ITEM_DRILL_UPGRADE_FORTUNE = new ItemDrillUpgrade(OneDrillUpgradeType.FORTUNE, "drill_upgrade/fortune", 5),
            ITEM_DRILL_UPGRADE_HEAT_RECOVERY = new ItemDrillUpgrade(OneDrillUpgradeType.HEAT_RECOVERY, "drill_upgrade/heat_recovery"),
            ITEM_DRILL_UPGRADE_MAX_HEAT = new ItemDrillUpgrade(OneDrillUpgradeType.MAX_HEAT, "drill_upgrade/max_heat"),
            ITEM_DRILL_UPGRADE_HEAT_PER_BLOCK = new ItemDrillUpgrade(OneDrillUpgradeType.HEAT_PER_BLOCK, "drill_upgrade/heat_per_block", 5),
            ITEM_DRILL_UPGRADE_LUCKY_CHEST = new ItemDrillUpgrade(OneDrillUpgradeType.LUCKY_CHEST, "drill_upgrade/lucky_chest", 6),
            ITEM_DRILL_UPGRADE_COINS = new ItemDrillUpgrade(OneDrillUpgradeType.COINS, "drill_upgrade/coins");
    /**
     * This comes from Proxy.getSidedInstance rather than a constructor, yet registerModels calls
     * registerModels on it, so the proxy must hand back a non-null instance on the client.
     */
    public final static ItemDrillUpgrade ITEM_DRILL_UPGRADE_AE_LINK = Proxy.getSidedInstance(ItemAeLinkUpgrade.class);
    public final static ItemCursedUpgrade ITEM_DRILL_UPGRADE_CURSED = new ItemCursedUpgrade();
    public final static ItemDrillRandomCursedUpgrade ITEM_DRILL_RANDOM_CURSED_UPGRADE = new ItemDrillRandomCursedUpgrade("drill_upgrade/cursed_box");
    /**
     * Models for this item are bound through its registryAdditionalModels method, not through
     * registerModel.
     */
    public final static ItemOneDrillLevelUp ITEM_ONE_DRILL_LEVEL_UP = new ItemOneDrillLevelUp();

    public final static ItemBasic
            ITEM_RECOMBINATION_SEAL = new ItemBasic("recombination_seal", 6),
            ITEM_RECOMBINATION_CORE = new ItemBasic("recombination_core", 5),
            ITEM_ANNULMENT = new ItemBasic("annulment", 10),
            ITEM_LUXURIOUS_ANNULMENT = new ItemBasic("luxurious_annulment", 10),
            // The Hinekora lock's catalyst; a craft takes up to 32 of them.
            ITEM_HINEKORA_CHOICE = new ItemBasic("hinekora_choice", 1, 64);
    public final static ItemTempChip ITEM_TEMP_CHIP = new ItemTempChip();
    public final static ItemTempChipBox ITEM_TEMP_CHIP_BOX = new ItemTempChipBox();
    // SuperObjects
    public final static ItemSuperTool ITEM_SUPER_TOOL = new ItemSuperTool();

    /**
     * The order of steps is fixed: collect every item, register all of them in one call, then
     * assign the creative tab, so an item left out of the array is neither registered nor shown on
     * the tab.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // BlockRegistry.PORTAL_PLACER is declared in another class but is registered and given its
        // model here as well, so this array is the complete list of registered items.
        final Item[] allItems = new Item[]{
                ITEM_SPAWN_BLOCKER,
                ITEM_LUCKY_CHEST,
                ITEM_RESOURCE_GENERATOR,
                ITEM_ADVANCED_RESOURCE_GENERATOR,
                ITEM_RESOURCE_GENERATOR_TIER_1,
                ITEM_RESOURCE_GENERATOR_TIER_2,
                ITEM_RESOURCE_GENERATOR_TIER_3,
                ITEM_RESOURCE_GENERATOR_TIER_4,
                ITEM_RESOURCE_GENERATOR_TIER_5,
                ITEM_LEVEL_GENERATOR,
                ITEM_ADVANCED_LEVEL_GENERATOR,

                ITEM_MODIFIER_ENTITY_CHANCE,
                ITEM_MODIFIER_CHEST_CHANCE,
                ITEM_MODIFIER_DOUBLE_LOOT,
                ITEM_MODIFIER_EXPERIENCE_BONUS,

                ITEM_XP_CATALYST,

                // Drill
                ITEM_ONE_DRILL,
                ITEM_DRILL_UPGRADE_BASE,
                ITEM_DRILL_UPGRADE_SPEED,
                ITEM_DRILL_UPGRADE_XP,
                ITEM_DRILL_UPGRADE_FORTUNE,
                ITEM_DRILL_UPGRADE_AE_LINK,
                ITEM_SUPER_TOOL,
                ITEM_DRILL_ME_LINK,
                ITEM_DRILL_UPGRADE_HEAT_RECOVERY,
                ITEM_DRILL_UPGRADE_MAX_HEAT,
                ITEM_DRILL_UPGRADE_HEAT_PER_BLOCK,

                ITEM_DRILL_UPGRADE_LUCKY_CHEST,
                ITEM_DRILL_UPGRADE_COINS,
                ITEM_DRILL_UPGRADE_CURSED,
                ITEM_CURSED_UPGRADE_ASSEMBLER,

                // Boosters
                ITEM_ONE_BOOSTER,
                ITEM_DRILL_RANDOM_CURSED_UPGRADE,
                ITEM_ONE_DRILL_LEVEL_UP,

                // Recombination Seal and Core
                ITEM_RECOMBINATION_SEAL,
                ITEM_RECOMBINATION_CORE,
                ITEM_ANNULMENT,
                ITEM_LUXURIOUS_ANNULMENT,
                ITEM_HINEKORA_CHOICE,

                ITEM_CURSED_CRAFTER,
                ITEM_HINEKORA_LOCK,
                ITEM_TEMP_CHIP,
                ITEM_TEMP_CHIP_BOX,

                BlockRegistry.PORTAL_PLACER,
        };
        // registerAll registers the array entries one by one, in the order listed above.
        event.getRegistry().registerAll(allItems);
        // Each registered item gets the mod's creative tab via func_77637_a with
        // OneBlockMod.creativeTab.
        for (Item item : allItems) {
            item.func_77637_a(OneBlockMod.creativeTab);
        }
    }

    // Model Registry Staff
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // ModelLoader and ModelResourceLocation are client-side classes, so all binding happens
        // inside this side check, and a dedicated server skips it.
        if (FMLCommonHandler.instance().getSide().isClient()) {
            registerModel(ITEM_SPAWN_BLOCKER);
            registerModel(ITEM_LUCKY_CHEST);
            registerModel(ITEM_RESOURCE_GENERATOR);
            registerModel(ITEM_ADVANCED_RESOURCE_GENERATOR);
            registerModel(ITEM_RESOURCE_GENERATOR_TIER_1);
            registerModel(ITEM_RESOURCE_GENERATOR_TIER_2);
            registerModel(ITEM_RESOURCE_GENERATOR_TIER_3);
            registerModel(ITEM_RESOURCE_GENERATOR_TIER_4);
            registerModel(ITEM_RESOURCE_GENERATOR_TIER_5);
            registerModel(ITEM_LEVEL_GENERATOR);
            registerModel(ITEM_ADVANCED_LEVEL_GENERATOR);

            registerModel(ITEM_MODIFIER_ENTITY_CHANCE);
            registerModel(ITEM_MODIFIER_CHEST_CHANCE);
            registerModel(ITEM_MODIFIER_DOUBLE_LOOT);
            registerModel(ITEM_MODIFIER_EXPERIENCE_BONUS);

            // Drill upgrades bind their own models, which lets an upgrade map more than the single
            // metadata-0 model that registerModel sets.
            ITEM_DRILL_UPGRADE_SPEED.registerModels();
            ITEM_DRILL_UPGRADE_XP.registerModels();
            ITEM_DRILL_UPGRADE_FORTUNE.registerModels();
            ITEM_DRILL_UPGRADE_AE_LINK.registerModels();
            ITEM_DRILL_UPGRADE_HEAT_RECOVERY.registerModels();
            ITEM_DRILL_UPGRADE_MAX_HEAT.registerModels();
            ITEM_DRILL_UPGRADE_HEAT_PER_BLOCK.registerModels();

            ITEM_DRILL_UPGRADE_LUCKY_CHEST.registerModels();
            ITEM_DRILL_UPGRADE_COINS.registerModels();
            ITEM_DRILL_UPGRADE_BASE.registerModels();
            ITEM_DRILL_UPGRADE_CURSED.registerModels();
            registerModel(ITEM_SUPER_TOOL);
            // The drill's custom ItemBlock still uses the plain metadata-0 inventory model.
            registerModel(ITEM_ONE_DRILL);
            registerModel(ITEM_DRILL_ME_LINK);
            registerModel(ITEM_CURSED_UPGRADE_ASSEMBLER);
            registerModel(ITEM_ONE_BOOSTER);
            registerModel(ITEM_DRILL_RANDOM_CURSED_UPGRADE);
            // Unlike its neighbours, the level-up item calls registryAdditionalModels, so any
            // model it needs beyond that method is not bound here.
            ITEM_ONE_DRILL_LEVEL_UP.registryAdditionalModels();

            registerModel(ITEM_RECOMBINATION_SEAL);
            registerModel(ITEM_RECOMBINATION_CORE);
            registerModel(ITEM_ANNULMENT);
            registerModel(ITEM_LUXURIOUS_ANNULMENT);
            registerModel(ITEM_HINEKORA_CHOICE);


            registerModel(ITEM_CURSED_CRAFTER);
            registerModel(ITEM_HINEKORA_LOCK);
            registerModel(ITEM_TEMP_CHIP);
            registerModel(ITEM_TEMP_CHIP_BOX);

            // PORTAL_PLACER is bound here too, keeping this list in step with the registration
            // array.
            registerModel(BlockRegistry.PORTAL_PLACER);

            // One model per XP catalyst variant, keyed by metadata
            for (int i = 0; i < OneBlockMod.proxy.getXpCatalyst().length; i++) {
                // The model path is the registry name plus "/" plus the metadata value, with the
                // "inventory" variant, so if getXpCatalyst() returns three entries, metadata 0, 1
                // and 2 map to ".../0", ".../1" and ".../2".
                ModelLoader.setCustomModelResourceLocation(ITEM_XP_CATALYST, i, new ModelResourceLocation(ITEM_XP_CATALYST.getRegistryName() + "/" + i, "inventory"));
            }

        }
    }

    /**
     * Used only while the static fields initialize, so the block must already carry its registry
     * name; the new ItemBlock reuses that same name, and the block and its item share one id.
     */
    public static ItemBlock createItemBlock(Block block) {
        ItemBlock itemBlock = new ItemBlock(block);
        itemBlock.setRegistryName(block.getRegistryName());
        return itemBlock;
    }

    /**
     * Binds only metadata 0 to the model named after the item's registry name with the "inventory"
     * variant, so items that use other metadata values need their own mapping, as the XP catalyst
     * loop does.
     */
    public static void registerModel(Item item) {
        ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
