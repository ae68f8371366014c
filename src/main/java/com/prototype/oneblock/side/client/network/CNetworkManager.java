/*
 * Handles the JEI recipe sync packet on the client by rebuilding the local recipe registry from
 * the packet's contents. The handler queues the work on the client thread, clears RecipeHandler,
 * then wraps each category's RecipeOneBlock list in RecipeOneBlockWrapper objects and adds it.
 * Tiered resource generator recipes arrive as a list of lists, and each inner list is mapped on
 * its own.
 */
package com.prototype.oneblock.side.client.network;

import com.prototype.oneblock.common.integration.jei.recipe.RecipeHandler;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlockWrapper;
import com.prototype.oneblock.common.network.NetworkManager;
import com.prototype.oneblock.common.network.PacketJeiRecipes;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class CNetworkManager extends NetworkManager {

    @Override
    public IMessage handleJeiData(PacketJeiRecipes message, MessageContext ctx) {
        // Forge packet handlers run on the network thread, so the registry rebuild is scheduled
        // onto the client main thread instead of running here.
        Minecraft.func_71410_x().func_152344_a(() -> {
            // Clearing first makes each packet replace the earlier data rather than add to it, so
            // receiving the sync twice leaves no duplicate recipes.
            RecipeHandler.clear();

            RecipeHandler.addBlockRecipes(map(message.getBlocks()));
            RecipeHandler.addEntityRecipes(map(message.getEntities()));
            RecipeHandler.addChestRecipes(map(message.getChests()));
            RecipeHandler.addLevelChestRecipes(map(message.getLevelChests()));

            // Each inner tier list keeps its position, so tier order in the packet is tier order
            // in RecipeHandler.
            List<List<RecipeOneBlockWrapper>> recipeOneBlockWrappers = message.getTieredResourceGeneratorsRecipes().stream()
                    .map(this::map)
                    .collect(Collectors.toList());

            RecipeHandler.addTieredRecipes(recipeOneBlockWrappers);
        });
        // Returning null sends no reply packet back to the server.
        return null;
    }

    /**
     * Wraps each recipe in a new RecipeOneBlockWrapper in the same order; an empty list gives an
     * empty list.
     */
    private List<RecipeOneBlockWrapper> map(List<RecipeOneBlock> recipes) {
        return recipes.stream().map(RecipeOneBlockWrapper::new).collect(Collectors.toList());
    }

}
