/*
 * Boots a client-side game once, loads content from a new empty temporary folder, sends the
 * server's JEI packet through the mod's channel, and then reads the JEI recipe wrappers back from
 * each category. The recipes helper turns short category names into full uids, so one test can
 * check the counts and a few stack details of every category, including one category per generator
 * tier. The expected numbers come from whatever content the load produces from an empty folder,
 * because no content file is written there first.
 */
package com.prototype.oneblock.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorTiered;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlockWrapper;
import com.prototype.oneblock.side.server.config.ContentConfig;
import com.prototype.oneblock.side.server.network.SNetworkManager;

import java.nio.file.Files;
import java.util.List;

import mezz.jei.recipes.RecipeRegistry;
import mezz.jei.startup.JeiStarter;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server's JEI packet, sent through its bytes to the client, fills the JEI categories. */
public class GeneratorJeiClientTest {
    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.CLIENT);
    }

    /**
     * Accepts either a full uid, recognised by its colon, or a short name that gets the oneblock
     * category prefix, so "blocks" becomes oneblock:jei_category_oneblock_blocks. A tier uid from
     * getUidByTier is passed through unchanged when it has a colon and is prefixed when it does
     * not.
     */
    static List<RecipeOneBlockWrapper> recipes(String uid) {
        RecipeRegistry registry = JeiStarter.runtime().getRecipeRegistry();
        return registry.getRecipeWrappers(registry.getRecipeCategory(uid.contains(":") ? uid : "oneblock:jei_category_oneblock_" + uid));
    }

    @Test
    public void configRecipesReachTheJeiCategories() throws Exception {
        assertTrue(ContentConfig.load(Files.createTempDirectory("content").toFile()));
        // The send must follow a successful load, because the packet is built from
        // ContentConfig.get(). The lookups below read what the packet's delivery put into the JEI
        // registry.
        OneBlockMod.networkManager.getChannel().sendTo(SNetworkManager.createJeiPacket(ContentConfig.get()), null);

        List<RecipeOneBlockWrapper> blocks = recipes("blocks");
        assertEquals(2, blocks.size());
        assertEquals(Item.func_111206_d("minecraft:stone"), blocks.get(1).getContent().get(0).func_77973_b());
        assertEquals(2, recipes("entities").size());
        assertEquals(3, recipes("chests").size());
        // The second stack of the first level-chest recipe is expected to keep count 4 and a
        // maxStackSize NBT value of 8. Both values must therefore survive the trip through the
        // packet bytes.
        ItemStack bread = recipes("level_chests").get(0).getContent().get(1);
        assertEquals(4, bread.func_190916_E());
        assertEquals(8, bread.func_77978_p().func_74762_e("maxStackSize"));
        assertEquals(2, recipes("level_chests").size());
        // There are five tiers, 0 to 4, and each is expected to hold exactly one recipe. Tier 3's
        // recipe is then expected to show a gold ingot.
        for (int tier = 0; tier < 5; tier++)
            assertEquals(1, recipes(CategoryGeneratorTiered.getUidByTier(tier)).size());
        assertEquals(Item.func_111206_d("minecraft:gold_ingot"), recipes(CategoryGeneratorTiered.getUidByTier(3)).get(0).getContent().get(0).func_77973_b());
    }
}
