/*
 * Carries five groups of RecipeOneBlock lists between sides in one message, with the tiered
 * resource generator recipes held as a list of lists. toBytes and fromBytes follow the same fixed
 * order: blocks, entities, chests, the tier count and each tier, then level chests. So levelChests
 * travels last, although it is the fourth constructor argument. Each list passes through
 * writeRecipes and readRecipes as an int count followed by the recipes. Handler hands the decoded
 * message to the network manager's handleJeiData and returns whatever reply that gives.
 */
package com.prototype.oneblock.common.network;

import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketJeiRecipes extends AbstractPacket {

    private List<RecipeOneBlock> blocks;
    private List<RecipeOneBlock> entities;
    private List<RecipeOneBlock> chests;
    private List<RecipeOneBlock> levelChests;
    private List<List<RecipeOneBlock>> tieredResourceGeneratorsRecipes;

    /**
     * The network layer builds the message with this constructor, and fromBytes then fills every
     * field.
     */
    public PacketJeiRecipes() {
    }

    public PacketJeiRecipes(List<RecipeOneBlock> blocks, List<RecipeOneBlock> entities, List<RecipeOneBlock> chests,
                            List<RecipeOneBlock> levelChests, List<List<RecipeOneBlock>> tieredResourceGeneratorsRecipes) {
        this.blocks = blocks;
        this.entities = entities;
        this.chests = chests;
        this.levelChests = levelChests;
        this.tieredResourceGeneratorsRecipes = tieredResourceGeneratorsRecipes;
    }
    
    public static class Handler extends AbstractPacket.PacketHandler<PacketJeiRecipes> {
        public Handler() {
        }

        public Handler(NetworkManager networkManager) {
            super(networkManager);
        }

        @Override
        public IMessage onMessage(PacketJeiRecipes message, MessageContext ctx) {
            return getNetworkManager().handleJeiData(message, ctx);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        blocks = readRecipes(buf);
        entities = readRecipes(buf);
        chests = readRecipes(buf);
        // The outer tier count comes before the tiers, as in toBytes, and each tier list is then
        // read with its own inner count.
        int size = buf.readInt();
        tieredResourceGeneratorsRecipes = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            tieredResourceGeneratorsRecipes.add(readRecipes(buf));
        }
        // Read last because toBytes writes it last; moving it in only one of the two methods would
        // misread the stream.
        levelChests = readRecipes(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        writeRecipes(buf, blocks);
        writeRecipes(buf, entities);
        writeRecipes(buf, chests);
        buf.writeInt(tieredResourceGeneratorsRecipes.size());
        for (List<RecipeOneBlock> recipes : tieredResourceGeneratorsRecipes) {
            writeRecipes(buf, recipes);
        }
        writeRecipes(buf, levelChests);
    }

    /**
     * For two recipes the buffer gets the int 2 followed by both recipes; an empty list writes
     * only a zero count.
     */
    public void writeRecipes(ByteBuf buf, List<RecipeOneBlock> recipes) {
        buf.writeInt(recipes.size());
        for (RecipeOneBlock recipe : recipes) {
            RecipeOneBlock.write(buf, recipe);
        }
    }

    public List<RecipeOneBlock> readRecipes(ByteBuf buf) {
        int size = buf.readInt();
        List<RecipeOneBlock> recipes = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            recipes.add(RecipeOneBlock.read(buf));
        }
        return recipes;
    }

    public List<RecipeOneBlock> getBlocks() {
        return blocks;
    }

    public List<RecipeOneBlock> getEntities() {
        return entities;
    }

    public List<RecipeOneBlock> getChests() {
        return chests;
    }

    public List<List<RecipeOneBlock>> getTieredResourceGeneratorsRecipes() {
        return tieredResourceGeneratorsRecipes;
    }

    public List<RecipeOneBlock> getLevelChests() {
        return levelChests;
    }
}
