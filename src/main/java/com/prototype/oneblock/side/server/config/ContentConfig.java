/*
 * Holds the game content, parsed from a JSON file in two steps. load reads the text into a static
 * JSON object, and the first get after it builds the ContentConfig from that object and caches it.
 * The constructor walks the levels, level-chests and generators arrays, turning item entries into
 * stacks through Gson and chests through chest and count. A parse failure is logged once and
 * leaves get returning null until the next load, and SimpleIsland.setLevel reads the level chests
 * from here.
 */
package com.prototype.oneblock.side.server.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.config.gson.adapter.ItemStackAdapter;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.common.section.BlockSection;
import com.prototype.oneblock.common.section.ChestSection;
import com.prototype.oneblock.common.section.EntitySection;
import com.prototype.oneblock.common.section.ItemSetChestSection;
import com.prototype.oneblock.common.section.WeightedChestSection;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.util.NumValue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The content: what each island level yields (blocks, entities, chests), the level chests, what each
 * resource generator tier yields and the island level generators' maximum progress. Read from
 * {@code content.json} in the config folder (the shipped default is copied there first); items are
 * looked up on first use, once the registries are filled.
 */
public final class ContentConfig {
    /**
     * Also names the shipped default resource under /oneblock/ that load copies out.
     */
    public static final String FILE_NAME = "content.json";

    private static final Logger LOGGER = LogManager.getLogger("oneblock");
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(ItemStack.class, new ItemStackAdapter()).create();

    /**
     * Raw JSON kept from load until get turns it into config; it is dropped after that attempt
     * either way.
     */
    @Nullable
    private static JsonObject json;
    @Nullable
    private static ContentConfig config;

    /**
     * Keyed by level number, so getLevel can take the nearest entry at or below a level.
     */
    private final TreeMap<Integer, IslandLevel> levels = new TreeMap<>();
    /**
     * Keyed by level. SimpleIsland.setLevel takes the keys above the old level up to the new one,
     * so a rise from 3 to 7 with chests at 3, 5 and 7 owes 5 and 7.
     */
    private final TreeMap<Integer, ChestSection> levelChests = new TreeMap<>();
    /**
     * One item list per generators entry, in file order.
     */
    private final List<List<ItemStack>> tiers = new ArrayList<>();
    private final int levelGeneratorProgress;
    private final int advancedLevelGeneratorProgress;

    private ContentConfig(JsonObject json) {
        // These two keys are required: a missing one gives a null element and a RuntimeException,
        // which get logs.
        levelGeneratorProgress = json.get("island-level-generator").getAsInt();
        advancedLevelGeneratorProgress = json.get("advanced-island-level-generator").getAsInt();
        for (JsonElement element : array(json, "levels")) {
            JsonObject level = element.getAsJsonObject();
            List<BlockSection.ConfigBlock> blocks = new ArrayList<>();
            for (JsonElement block : array(level, "blocks")) {
                ItemStack stack = stack(block);
                // Any non-block item fails the whole file, not just this level.
                if (!(stack.func_77973_b() instanceof ItemBlock))
                    throw new JsonParseException("Not a block: " + block);
                blocks.add(new BlockSection.ConfigBlock((ItemBlock) stack.func_77973_b(), stack.func_77960_j()));
            }
            List<ResourceLocation> entities = new ArrayList<>();
            for (JsonElement entity : array(level, "entities"))
                entities.add(new ResourceLocation(entity.getAsString()));
            List<ChestSection> chests = new ArrayList<>();
            for (JsonElement chest : array(level, "chests"))
                chests.add(chest(chest.getAsJsonObject()));
            // A repeated level number replaces the earlier entry.
            int number = level.get("level").getAsInt();
            // Chances missing from the entry are 0.
            levels.put(number, new IslandLevel(number, new BlockSection(blocks), new EntitySection(entities), chests,
                    level.has("chest-chance") ? level.get("chest-chance").getAsInt() : 0,
                    level.has("entity-chance") ? level.get("entity-chance").getAsInt() : 0));
        }
        // Each level chest needs a level key; a repeated level replaces the earlier chest.
        for (JsonElement element : array(json, "level-chests"))
            levelChests.put(element.getAsJsonObject().get("level").getAsInt(), chest(element.getAsJsonObject()));
        for (JsonElement element : array(json, "generators")) {
            List<ItemStack> tier = new ArrayList<>();
            // Each generators element must itself be an array of item stacks.
            for (JsonElement item : element.getAsJsonArray())
                tier.add(stack(item));
            tiers.add(tier);
        }
    }

    /**
     * Reads the file of the folder, writing the shipped default there when it is missing.
     * @return whether it could be read
     */
    public static boolean load(File configFolder) {
        File file = new File(configFolder, FILE_NAME);
        // Cleared first so that a failed read leaves no content from an earlier load.
        json = null;
        config = null;
        try {
            Proxy.writeDefaultIfMissing(file, "/oneblock/" + FILE_NAME);
            // The file is read as UTF-8 and must hold a JSON object at its root; anything else
            // throws into the catch below.
            json = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            return true;
        } catch (Exception e) {
            LOGGER.error("Failed to read " + file, e);
            return false;
        }
    }

    /**
     * The loaded content, or null when none could be read.
     */
    @Nullable
    public static ContentConfig get() {
        // Builds only when a load left JSON and nothing has been built yet. Since json is set to
        // null after the attempt, a bad file is logged once and later calls return null until load
        // runs again.
        if (config == null && json != null) {
            try {
                config = new ContentConfig(json);
            } catch (RuntimeException e) {
                LOGGER.error("Bad " + FILE_NAME, e);
            }
            json = null;
        }
        return config;
    }

    /**
     * The island a position of the One Block dimension belongs to, or null.
     */
    @Nullable
    public static SimpleIsland islandAt(World world, BlockPos pos) {
        // Positions outside the One Block dimension never belong to an island.
        if (world.field_73011_w.getDimension() != OneBlockMod.proxy.getDimensionTypeId())
            return null;
        return IslandCommandBase.getIslandManager().getLoadedIsland(pos);
    }

    /**
     * The content of an island level: the entry with the highest level not above it, or null.
     */
    @Nullable
    public IslandLevel getLevel(int level) {
        // With levels at 0, 10 and 20, level 15 gets the level-10 entry and level 25 the level-20
        // one; any level below the lowest key gets null.
        Map.Entry<Integer, IslandLevel> entry = levels.floorEntry(level);
        return entry == null ? null : entry.getValue();
    }

    /**
     * This and the next getters return the live collections, not copies, so changes by callers
     * affect this content.
     */
    public TreeMap<Integer, IslandLevel> getLevels() {
        return levels;
    }

    public TreeMap<Integer, ChestSection> getLevelChests() {
        return levelChests;
    }

    public List<List<ItemStack>> getTiers() {
        return tiers;
    }

    public int getLevelGeneratorProgress() {
        return levelGeneratorProgress;
    }

    public int getAdvancedLevelGeneratorProgress() {
        return advancedLevelGeneratorProgress;
    }

    private static JsonArray array(JsonObject object, String key) {
        // A missing key reads as an empty array, which makes every list section optional.
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static ItemStack stack(JsonElement element) {
        return GSON.fromJson(element, ItemStack.class);
    }

    /**
     * A count: a number, or [min, max].
     */
    private static NumValue count(@Nullable JsonElement element) {
        // A missing count means exactly one.
        if (element == null)
            return new NumValue(1);
        // An array [2, 5] gives NumValue(2, 5); only the first two elements are read.
        if (element.isJsonArray())
            return new NumValue(element.getAsJsonArray().get(0).getAsInt(), element.getAsJsonArray().get(1).getAsInt());
        return new NumValue(element.getAsInt());
    }

    /**
     * Items with a weight each and a "count" of items drawn make a WeightedChestSection; without that
     * count every item is given.
     */
    private static ChestSection chest(JsonObject chest) {
        List<ChestSection.ChestItem> items = new ArrayList<>();
        List<WeightedChestSection.WeightedChestItem> weighted = new ArrayList<>();
        for (JsonElement element : array(chest, "items")) {
            JsonObject item = element.getAsJsonObject();
            ItemStack stack = stack(item.get("item"));
            NumValue count = count(item.get("count"));
            // Each item goes into both lists because the chest type is only chosen after the loop;
            // weight defaults to 1.
            items.add(new ChestSection.ChestItem(stack.func_77973_b(), (short) stack.func_77960_j(), count));
            weighted.add(new WeightedChestSection.WeightedChestItem(stack.func_77973_b(), (short) stack.func_77960_j(), count,
                    item.has("weight") ? item.get("weight").getAsInt() : 1));
        }
        // A chest entry with a count of 2 draws two weighted items, while one without a count
        // gives every item with its own count.
        return chest.has("count") ? new WeightedChestSection(count(chest.get("count")), weighted) : new ItemSetChestSection(items);
    }

    public static final class IslandLevel {
        private final int level;
        private final BlockSection blocks;
        private final EntitySection entities;
        private final List<ChestSection> chests;
        private final int chestChance;
        private final int entityChance;

        IslandLevel(int level, BlockSection blocks, EntitySection entities, List<ChestSection> chests, int chestChance, int entityChance) {
            this.level = level;
            this.blocks = blocks;
            this.entities = entities;
            this.chests = chests;
            this.chestChance = chestChance;
            this.entityChance = entityChance;
        }

        public int getLevel() {
            return level;
        }

        public BlockSection getBlocks() {
            return blocks;
        }

        public EntitySection getEntities() {
            return entities;
        }

        public List<ChestSection> getChests() {
            return chests;
        }

        /**
         * Percent chance that the core's next block is a lucky chest.
         */
        public int getChestChance() {
            return chestChance;
        }

        /**
         * Percent chance that one of the level's entities spawns on the core's next block.
         */
        public int getEntityChance() {
            return entityChance;
        }
    }
}
