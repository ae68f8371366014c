/*
 * Block in which every state owns a TileEntitySpawnBlocker, created through a constructor fetched
 * once from Proxy.getConstructor and cached in a static field.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.common.block.tile.TileEntitySpawnBlocker;
import com.prototype.oneblock.common.proxy.Proxy;

import java.lang.reflect.Constructor;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class BlockSpawnBlocker extends Block {
	private static Constructor<? extends TileEntitySpawnBlocker> constructor;

	public BlockSpawnBlocker() {
		super(Material.field_151573_f);

		ResourceLocation id = new ResourceLocation("oneblock", "spawn_blocker");

		func_149663_c(id.func_110623_a());
		setRegistryName(id);

		func_149711_c(15f);
		setHarvestLevel("pickaxe", 1);
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Nonnull
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		// The cached constructor is invoked with no arguments. Any failure in lookup or invocation
		// becomes a ReportedException wrapping a crash report, so the method never returns null.
		try {
			if (constructor == null) {
				constructor = Proxy.getConstructor(TileEntitySpawnBlocker.class);
			}

			return constructor.newInstance();
		} catch (Exception ex) {
			throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
		}
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
}
