/*
 * Two-cell block whose halves are told apart by IS_TOP_PROPERTY: only the lower half owns a
 * TileOneDrill, and the upper half sits at func_177984_a of it. ItemOneDrill places the top state
 * first and then lets the base item place the lower half. Shape, ray tracing and breaking all
 * branch on the same flag. Breaking either half removes the other and drops a stack built from the
 * lower half's tile.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.proxy.Proxy;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.crash.CrashReport;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SuppressWarnings("deprecation")
public class BlockOneDrill extends Block {
	/**
	 * Static, so one lazily fetched constructor is reused by every instance of this block class.
	 */
	private static Constructor<? extends TileOneDrill> constructor;
	/**
	 * Index 0 (lower half) reaches 0.8 above its own cell; index 1 (upper half) spans its own cell
	 * and the one below it, from y -1 to 1.
	 */
	public static final AxisAlignedBB[] AABB_WITH_OFFSETS = { new AxisAlignedBB(0, 0, 0, 1, 1.8, 1), new AxisAlignedBB(0, -1, 0, 1, 1, 1) };
	public static final PropertyBool IS_TOP_PROPERTY = PropertyBool.func_177716_a("is_top");

	public BlockOneDrill() {
		super(Material.field_151573_f);

		ResourceLocation id = new ResourceLocation("oneblock", "one_drill");

		func_149663_c(id.func_110623_a());
		setRegistryName(id);
		func_149647_a(CreativeTabs.field_78026_f);
		func_149711_c(10f);
	}

	@Nonnull
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { IS_TOP_PROPERTY });
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Top maps to 1 and bottom to 0. func_176203_a maps 1 back to top and any other number to
		// bottom, so the two round-trip.
		return state.func_177229_b(IS_TOP_PROPERTY) ? 1 : 0;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(IS_TOP_PROPERTY, meta == 1);
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return !state.func_177229_b(IS_TOP_PROPERTY);
	}

	@Override
	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		if (state.func_177229_b(IS_TOP_PROPERTY))
			return null;

		// Any failure in looking up or invoking the constructor is rethrown as a
		// ReportedException, so the lower half never gets null. newInstance() is called with no
		// arguments, so the constructor returned for TileOneDrill must take none.
		try {
			if (constructor == null) {
				constructor = Proxy.getConstructor(TileOneDrill.class);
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

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		// Returns Items.field_190931_a for every state, random value and fortune. The stack
		// carrying tile data comes from the break handler.
		return Items.field_190931_a;
	}

	@Nonnull
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		return AABB_WITH_OFFSETS[state.func_177229_b(IS_TOP_PROPERTY) ? 1 : 0];
	}

	@Override
	public EnumPushReaction func_149656_h(IBlockState state) {
		return EnumPushReaction.BLOCK;
	}

	@Nullable
	@Override
	public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end) {
		if (blockState.func_177229_b(IS_TOP_PROPERTY)) {
			// If we're the top, we should let the bottom block handle everything.
			return super.func_180636_a(blockState.func_177226_a(IS_TOP_PROPERTY, false), worldIn, pos.func_177977_b(), start, end);
		}
		return super.func_180636_a(blockState, worldIn, pos, start, end);
	}

	/**
	 * Re-entry guard held on the block object rather than per position; it is true only while a
	 * partner half is being removed.
	 */
	private boolean isMultiBreaking = false;

	@Override
	public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
		// Removing the partner can call back into this method for the partner's position. With the
		// flag set, that nested call skips the partner lookup and does only its own drop and super
		// call, so the two halves do not keep removing each other.
		if (!isMultiBreaking) {
			try {
				isMultiBreaking = true;

				// The top half looks at func_177977_b and the bottom at func_177984_a, matching
				// the offset ItemOneDrill uses. The partner is removed only if that cell still
				// holds this block.
				BlockPos other = state.func_177229_b(IS_TOP_PROPERTY) ? pos.func_177977_b() : pos.func_177984_a();
				if (world.func_180495_p(other).func_177230_c() == this) {
					world.func_175698_g(other);
				}
			} finally {
				// Reset in finally so that a failure while removing the partner cannot leave the
				// guard stuck at true.
				isMultiBreaking = false;
			}
		}

		TileEntity te = world.func_175625_s(pos);
		// Only the lower half has a TileOneDrill, so breaking the top half's position drops
		// nothing here.
		if (te instanceof TileOneDrill) {
			ItemStack stack = ((TileOneDrill) te).getTileAsStack(Item.func_150898_a(this));
			func_180635_a(world, pos, stack);
		}

		super.func_180663_b(world, pos, state);
	}

	public static class ItemOneDrill extends ItemBlock {
		public ItemOneDrill(Block block) {
			super(block);
			// requireNonNull throws unless the block already has a registry name; BlockOneDrill's
			// constructor sets one.
			setRegistryName(Objects.requireNonNull(block.getRegistryName()));
		}

		@Override
		public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
			// Order matters: each check below can return false with nothing placed, and super
			// places the lower half only after the upper cell has accepted the top state.
			BlockPos upper = pos.func_177984_a();
			if (world.func_189509_E(upper))
				return false;

			IBlockState currentBlock = world.func_180495_p(upper);
			if (!currentBlock.func_177230_c().func_176200_f(world, upper))
				return false;

			if (!world.func_175656_a(upper, newState.func_177226_a(IS_TOP_PROPERTY, true)))
				return false;

			return super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState);
		}

		@Override
		public boolean func_77614_k() {
			return true;
		}

		@Override
		@SideOnly(value = Side.CLIENT)
		public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flags) {
			NBTTagCompound tag = stack.func_77978_p();
			if (tag == null)
				return;

			if (!tag.func_74764_b("linkedIslandDimensionId"))
				return;

			int linkedDimId = tag.func_74762_e("linkedIslandDimensionId");
			// A missing owner key falls back to the literal Unknown.
			String islandOwner = tag.func_74764_b("linkedIslandOwner") ? tag.func_74779_i("linkedIslandOwner") : "Unknown";

			// Example: a stored id of 5 viewed in a world of dimension 5 picks the current-island
			// line. A null world or any other dimension picks the other-island line.
			if (world != null && world.field_73011_w.getDimension() == linkedDimId) {
				tooltip.add(I18n.func_135052_a("gui.oneblock:drill.linked_island.current", islandOwner));
			} else {
				tooltip.add(I18n.func_135052_a("gui.oneblock:drill.linked_island.other", islandOwner));
			}
		}
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Result is the negation of player.func_70093_af(); hand, facing and hit point are
		// ignored.
		return !player.func_70093_af();
	}
}
