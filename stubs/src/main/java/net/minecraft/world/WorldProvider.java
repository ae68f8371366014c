// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.init.Biomes;

public abstract class WorldProvider {
    protected World field_76579_a;
    protected BiomeProvider field_76578_c;
    protected boolean field_76576_e;
    protected boolean field_191067_f;
    protected final float[] field_76573_f = new float[16];
    private int dimension;

    public final void func_76558_a(World world) {
        this.field_76579_a = world;
        func_76572_b();
        func_76556_a();
    }

    protected void func_76572_b() {
        field_191067_f = true;
        field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
    }

    /** Fills the brightness per light level (0..15). */
    protected void func_76556_a() {
        for (int i = 0; i <= 15; ++i) {
            float f = 1.0F - i / 15.0F;
            field_76573_f[i] = (1.0F - f) / (f * 3.0F + 1.0F);
        }
    }

    public BiomeProvider func_177499_m() {
        return field_76578_c;
    }

    /**
     * This is always a flat generator with empty options, so every chunk is air; the game picks
     * the generator from the world type.
     */
    public IChunkGenerator func_186060_c() {
        return new ChunkGeneratorFlat(field_76579_a, field_76579_a.func_72905_C(), false, "");
    }

    public boolean func_76566_a(int x, int z) {
        return true;
    }

    public boolean func_76567_e() {
        return true;
    }

    public boolean canDoRainSnowIce(Chunk chunk) {
        return true;
    }

    public abstract DimensionType func_186058_p();

    public boolean func_186056_c(int x, int z) {
        return !func_186058_p().shouldLoadSpawn();
    }

    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        return new Vec3d(0.7529412F, 0.84705883F, 1.0F);
    }

    public boolean func_76569_d() {
        return true;
    }

    /** Part of the day cycle (0..1) at that time. */
    public float func_76563_a(long worldTime, float partialTicks) {
        // This leaves out the game's cosine smoothing of the angle, so the value grows linearly
        // with time.
        float f = ((worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        return f < 0.0F ? f + 1.0F : f;
    }

    public boolean func_76568_b(int x, int z) {
        return false;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }
}
