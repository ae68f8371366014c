// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;

/** A world without chunks: block states and tile entities live in maps (absent = air). */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random();
    protected WorldInfo field_72986_A;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World(WorldProvider provider, WorldInfo info, boolean isRemote) {
        this.field_73011_w = provider;
        this.field_72986_A = info;
        this.field_72995_K = isRemote;
        provider.func_76558_a(this);
    }

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    public long func_72905_C() {
        return field_72986_A.func_76063_b();
    }

    @Nullable
    public MinecraftServer func_73046_m() {
        return null;
    }

    public boolean func_189509_E(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /**
     * Stores the state; a changed block gets breakBlock (server side), an outdated tile is removed
     * and a block with a tile gets a new one when none is there; with flag 1 the neighbours are told
     * (server side).
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (func_189509_E(pos)) return false;
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (block == Blocks.field_150350_a) states.remove(pos);
        else states.put(pos, state);
        if (!field_72995_K && oldBlock != block) oldBlock.func_180663_b(this, pos, old);
        TileEntity tile = tiles.get(pos);
        if (tile != null && tile.shouldRefresh(this, pos, old, state)) func_175713_t(pos);
        if (block.hasTileEntity(state) && tiles.get(pos) == null) {
            TileEntity created = block.createTileEntity(this, state);
            if (created != null) func_175690_a(pos, created);
        }
        if (!field_72995_K && (flags & 1) != 0) func_175685_c(pos, block, true);
        return true;
    }

    /** Tells the six neighbours of pos that the block there changed. */
    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos neighbour = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(neighbour);
            state.func_177230_c().func_189540_a(state, this, neighbour, block, pos);
        }
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity tile = tiles.get(pos);
        return tile == null || tile.func_145837_r() ? null : tile;
    }

    /** Puts the tile at pos (world and position set, Forge onLoad called); an old tile there is invalidated. */
    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile) {
        if (tile == null || tile.func_145837_r()) return;
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        TileEntity old = tiles.put(pos, tile);
        if (old != null && old != tile) old.func_145843_s();
        tile.func_145829_t();
        tile.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) tile.func_145843_s();
    }

    /**
     * This always accepts the entity, unlike the game, which can refuse it for an unloaded chunk
     * or a cancelled EntityJoinWorldEvent.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    public Biome func_180494_b(BlockPos pos) {
        return field_73011_w.func_177499_m().func_180631_a(pos);
    }

    /**
     * Sky light is fixed at 15 and block light comes from the block's own light value, not from
     * stored light as in the game.
     */
    public int func_175626_b(BlockPos pos, int lightValue) {
        IBlockState state = func_180495_p(pos);
        return 15 << 20 | Math.max(lightValue, state.func_177230_c().func_149750_m(state)) << 4;
    }

    /** Stand-in only: the sounds played, in order. */
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /**
     * This does nothing here, unlike the game, which passes particles to world listeners.
     */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    /**
     * Stand-in only: one game tick. Advances the total time, updates living entities (dropping
     * dead ones) and calls update on every valid ITickable tile.
     */
    public void tick() {
        field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1);
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) entity.func_70071_h_();
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
                field_73010_i.remove(entity);
            }
        }
        for (TileEntity tile : new ArrayList<>(tiles.values()))
            if (tile instanceof ITickable && !tile.func_145837_r() && tile.func_145831_w() == this)
                ((ITickable) tile).func_73660_a();
    }
}
