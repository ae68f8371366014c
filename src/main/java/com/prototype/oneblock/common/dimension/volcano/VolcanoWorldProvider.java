/*
 * Volcano dimension provider that builds a fresh flat generator of three bedrock and twenty lava
 * layers on each call and replaces sky, lighting and time behaviour with constants.
 */
package com.prototype.oneblock.common.dimension.volcano;

import com.prototype.oneblock.common.dimension.base.OneBlockWorldProvider;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class VolcanoWorldProvider extends OneBlockWorldProvider {
    /**
     * The super call must run first because it sets field_191067_f to true, and only the later
     * assignment leaves it false here.
     */
    @Override
    protected void func_76572_b() {
        super.func_76572_b();
        this.field_76576_e = true;
        field_191067_f = false;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        return new VolcanoChunkGenerator(this.field_76579_a,
                this.field_76579_a.func_72905_C(),
                this.field_76579_a.func_72912_H().func_76089_r(),
                "3;3*minecraft:bedrock,20*minecraft:lava;1;");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        return new Vec3d(0.2f, 0.03f, 0.03f);
    }

    /**
     * Fills indices 0 to 15 with values rising from 0.1 to 1.0; for example, i=5 gives darkness
     * 2/3, so (1/3)/3*0.9+0.1 = 0.2.
     */
    @Override
    protected void func_76556_a() {
        float minBrightness = 0.1f;

        for (int i = 0; i <= 15; ++i) {
            float darkness = 1.f - (float) i / 15.f;
            this.field_76573_f[i] = (1.0f - darkness) / (darkness * 3.0f + 1.0f) * 0.9f + minBrightness;
        }
    }

    @Override
    public boolean func_76569_d() {
        return false;
    }

    /**
     * Returns 0.5 for every world time and tick fraction, so this value never changes over a day.
     */
    @Override
    public float func_76563_a(long worldTime, float partialTicks) {
        return 0.5f;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_76568_b(int x, int z) {
        return true;
    }
}
