/*
 * Builds a JEI recipe packet from the loaded content config and sends it to each server player as
 * they log in. initialize must run before any login, since it registers this object on the Forge
 * event bus, and only then is onPlayerLoggedIn called. createJeiPacket walks every island level
 * and turns its blocks, entities and chests into RecipeOneBlock lists. It then adds the level
 * chests and the generator tiers and drops every block, entity or chest recipe that came out
 * empty. Nothing is sent while ContentConfig.get() returns null.
 */
package com.prototype.oneblock.side.server.network;

import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;
import com.prototype.oneblock.common.network.NetworkManager;
import com.prototype.oneblock.common.network.PacketJeiRecipes;
import com.prototype.oneblock.common.section.BlockSection;
import com.prototype.oneblock.common.section.ChestSection;
import com.prototype.oneblock.side.server.config.ContentConfig;
import com.prototype.oneblock.side.server.util.NumValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Sends each player at login the JEI recipes of the content config; the packet is never handled here.
 */
@SideOnly(Side.SERVER)
public final class SNetworkManager extends NetworkManager {

    @Override
    public void initialize() {
        super.initialize();
        // Without this registration the login handler never fires and clients receive no recipes.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        ContentConfig config = ContentConfig.get();
        // The packet is built anew from whatever ContentConfig.get() returns at each login. A
        // player that is not an EntityPlayerMP gets nothing.
        if (config != null && event.player instanceof EntityPlayerMP)
            getChannel().sendTo(createJeiPacket(config), (EntityPlayerMP) event.player);
    }

    /**
     * One recipe per level for blocks and entities (as spawn eggs), one per chest section and level
     * chest, one per generator tier.
     */
    public static PacketJeiRecipes createJeiPacket(ContentConfig config) {
        List<RecipeOneBlock> blocks = new ArrayList<>();
        List<RecipeOneBlock> entities = new ArrayList<>();
        List<RecipeOneBlock> chests = new ArrayList<>();
        List<RecipeOneBlock> levelChests = new ArrayList<>();
        // Levels are visited in the order the map's values() gives. Each level yields at most one
        // block recipe and one entity recipe, both tagged with its level number.
        for (ContentConfig.IslandLevel level : config.getLevels().values()) {
            RecipeOneBlock blockRecipe = new RecipeOneBlock(level.getLevel());
            for (BlockSection.ConfigBlock block : level.getBlocks().getBlocks())
                blockRecipe.addItemStack(block.getItemStack());
            addIfAny(blocks, blockRecipe);

            RecipeOneBlock entityRecipe = new RecipeOneBlock(level.getLevel());
            for (ResourceLocation entity : level.getEntities().getEntities()) {
                // Each entity becomes its own egg stack whose EntityTag id is the entity's
                // resource name, so an entity minecraft:zombie gives an egg tagged id =
                // minecraft:zombie.
                ItemStack egg = new ItemStack(Item.func_111206_d("minecraft:spawn_egg"));
                egg.func_190925_c("EntityTag").func_74778_a("id", entity.toString());
                entityRecipe.addItemStack(egg);
            }
            addIfAny(entities, entityRecipe);

            for (ChestSection chest : level.getChests())
                addIfAny(chests, chestRecipe(level.getLevel(), chest));
        }
        // The level chests map's integer key is used as the recipe's level.
        for (Map.Entry<Integer, ChestSection> entry : config.getLevelChests().entrySet())
            addIfAny(levelChests, chestRecipe(entry.getKey(), entry.getValue()));

        // Tiers skip addIfAny, so every tier becomes a one-recipe list at level 0 even when it
        // holds no stacks, and the packet has as many tier lists as the config has tiers.
        List<List<RecipeOneBlock>> tiers = new ArrayList<>();
        for (List<ItemStack> tier : config.getTiers())
            tiers.add(Collections.singletonList(new RecipeOneBlock(0, tier)));
        return new PacketJeiRecipes(blocks, entities, chests, levelChests, tiers);
    }

    /**
     * A count range travels as count = min and NBT int maxStackSize = max (CategoryGeneratorChests).
     */
    private static RecipeOneBlock chestRecipe(int level, ChestSection chest) {
        RecipeOneBlock recipe = new RecipeOneBlock(level);
        for (ChestSection.ChestItem item : chest.getAllItems()) {
            NumValue count = item.getCount();
            ItemStack stack = new ItemStack(item.getItem(), count.getMin(), item.getData());
            // A fixed count stays a plain stack. A range such as 2..5 gives a stack of 2 with
            // maxStackSize 5 in its tag, while 3..3 gives a stack of 3 with no tag.
            if (count.getMax() != count.getMin()) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74768_a("maxStackSize", count.getMax());
                stack.func_77982_d(tag);
            }
            recipe.addItemStack(stack);
        }
        return recipe;
    }

    /**
     * Keeps empty recipes out of the lists, so a level with no blocks, no entities or an empty
     * chest section adds nothing to that category.
     */
    private static void addIfAny(List<RecipeOneBlock> recipes, RecipeOneBlock recipe) {
        if (!recipe.getContent().isEmpty())
            recipes.add(recipe);
    }
}
