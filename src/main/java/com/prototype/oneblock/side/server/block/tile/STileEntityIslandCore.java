package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntityIslandCore;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.common.section.BlockSection;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Puts the island's next block on top of the core when the block there is removed: a lucky chest
 * once for each owed level chest or with the level's chest chance, else one of the level's blocks; and,
 * with the level's entity chance, one of its entities on top. Running boosters raise the chances.
 */
@SideOnly(Side.SERVER)
public final class STileEntityIslandCore extends TileEntityIslandCore
{
    @Override
    public void onNeighborChanged(BlockPos neighborPos) {
        if (neighborPos.equals(field_174879_c.func_177984_a()) && field_145850_b.func_175623_d(neighborPos))
            placeNextBlock();
    }

    /**
     * Nothing happens off an island or without content for its level.
     */
    public void placeNextBlock() {
        ContentConfig config = ContentConfig.get();
        SimpleIsland island = config == null ? null : ContentConfig.islandAt(field_145850_b, field_174879_c);
        ContentConfig.IslandLevel level = island == null ? null : config.getLevel(island.getLevel());
        if (level == null)
            return;

        BlockPos top = field_174879_c.func_177984_a();
        Random random = field_145850_b.field_73012_v;
        if (island.takeLevelChestPlacement() || random.nextInt(100) < level.getChestChance() + island.getBoost(EnumBoosterType.CHEST_CHANCE)) {
            field_145850_b.func_175656_a(top, BlockRegistry.BLOCK_LUCKY_CHEST.func_176223_P());
        } else if (!level.getBlocks().getBlocks().isEmpty()) {
            BlockSection.ConfigBlock block = level.getBlocks().getRandomBlock();
            field_145850_b.func_175656_a(top, block.getItemBlock().func_179223_d().func_176203_a(block.getMeta()));
        }

        if (!level.getEntities().getEntities().isEmpty()
                && random.nextInt(100) < level.getEntityChance() + island.getBoost(EnumBoosterType.ENTITY_CHANCE)) {
            Entity entity = EntityList.func_188429_b(level.getEntities().getRandomEntity(), field_145850_b);
            if (entity != null) {
                entity.func_70012_b(top.func_177958_n() + 0.5D, top.func_177956_o() + 1, top.func_177952_p() + 0.5D, random.nextFloat() * 360.0F, 0.0F);
                field_145850_b.func_72838_d(entity);
            }
        }
    }
}
