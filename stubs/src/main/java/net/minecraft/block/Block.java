// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Keeps a default state, hardness, light, name and tab, and runs the drop and experience paths;
 * func_149752_b, func_149672_a, func_149649_H and setHarvestLevel only return or do nothing, while
 * in Minecraft they change the block's settings.
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    @Nullable
    public static final AxisAlignedBB field_185506_k = null;

    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    protected float field_149782_v;
    private IBlockState defaultState;
    private int lightValue;
    private String unlocalizedName = "";
    private CreativeTabs creativeTab;

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state) {
        if (!state.func_177227_a().isEmpty())
            throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
        return 0;
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    // --- builders ---

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        return this;
    }

    /** -1 for a block that cannot be broken. */
    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return field_149782_v;
    }

    public Block func_149752_b(float resistance) {
        return this;
    }

    public Block func_149722_s() {
        return func_149711_c(-1.0F);
    }

    public Block func_149672_a(SoundType sound) {
        return this;
    }

    public Block func_149715_a(float value) {
        this.lightValue = (int) (15.0F * value);
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_149708_J() {
        return creativeTab;
    }

    public Block func_149649_H() {
        return this;
    }

    public void setHarvestLevel(String toolClass, int level) {
    }

    public int func_149750_m(IBlockState state) {
        return lightValue;
    }

    // --- overridable behaviour ---

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public EnumPushReaction func_149656_h(IBlockState state) {
        return field_149764_J.func_186274_m();
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return field_149764_J.func_76222_j();
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_177230_c().func_185496_a(state, world, pos);
    }

    /** Clips the segment start..end against the bounding box at pos; null when it misses. */
    @Nullable
    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        AxisAlignedBB box = state.func_177230_c().func_185496_a(state, world, pos).func_186670_a(pos);
        double[] lo = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
        double[] hi = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
        double tMin = 0, tMax = 1;
        int axis = -1;
        boolean fromLow = false;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (s[i] < lo[i] || s[i] > hi[i]) return null;
                continue;
            }
            double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
            boolean low = t1 <= t2;
            double near = Math.min(t1, t2), far = Math.max(t1, t2);
            if (near > tMin) {
                tMin = near;
                axis = i;
                fromLow = low;
            }
            tMax = Math.min(tMax, far);
            if (tMin > tMax) return null;
        }
        EnumFacing[][] sides = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
        EnumFacing side = axis < 0 ? EnumFacing.UP : sides[axis][fromLow ? 0 : 1];
        Vec3d hit = new Vec3d(s[0] + d[0] * tMin, s[1] + d[1] * tMin, s[2] + d[2] * tMin);
        return new RayTraceResult(hit, side, pos);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /** Adds what the block drops: quantity by fortune, each its dropped item and damage. */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random random = world instanceof World ? ((World) world).field_73012_v : new Random();
        for (int i = func_149679_a(fortune, random); i > 0; i--) {
            Item item = func_180660_a(state, random, fortune);
            if (item != Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
    }

    /** The drops, as the harvest event leaves them, spawned into the world (server only). */
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        if (world.field_72995_K) return;
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        // Forge reads the drop chance back from the harvest event after its handlers run; here the
        // chance argument is used unchanged.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, state, drops));
        for (ItemStack drop : drops)
            if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, drop);
    }

    /** A player's harvest: the drops with the tool's fortune (none in the stand-in). */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity tile, ItemStack stack) {
        // Also skips silk touch, stats and exhaustion, which Minecraft applies from the player and
        // tool.
        func_180653_a(world, pos, state, 1.0F, 0);
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Unlike Forge, no harvested hook runs before the block is set to air, and flag 3 is used
        // on the client too, where Forge passes 11.
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        return 0;
    }

    /** Spawns the experience as orbs in the middle of the block (server only). */
    public void dropXpOnBlockBreak(World world, BlockPos pos, int amount) {
        // The doTileDrops game rule is not checked here, unlike Minecraft.
        while (!world.field_72995_K && amount > 0) {
            int orb = EntityXPOrb.func_70527_a(amount);
            amount -= orb;
            world.func_72838_d(new EntityXPOrb(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, orb));
        }
    }

    /** A neighbour at fromPos changed (server side, on a block change that notifies). */
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) world.func_175713_t(pos);
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        // Damage is always 0, where Minecraft uses the func_180651_a value for the picked stack.
        return new ItemStack(Item.func_150898_a(this));
    }

    /** Drops the stack as an item entity in the middle of the block (server only). */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // No doTileDrops check, and the item gets no default pickup delay, unlike Minecraft.
        if (world.field_72995_K || stack.func_190926_b()) return;
        double x = pos.func_177958_n() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
        double y = pos.func_177956_o() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
        double z = pos.func_177952_p() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
        world.func_72838_d(new EntityItem(world, x, y, z, stack));
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
