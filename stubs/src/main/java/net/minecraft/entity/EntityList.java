// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Entity ids to their makers; the stand-in knows the vanilla mobs the shipped content config names. */
public class EntityList {
    private static final Map<ResourceLocation, Function<World, Entity>> MAKERS = new HashMap<>();

    static {
        for (String name : new String[] {"chicken", "pig", "cow", "sheep"}) {
            ResourceLocation id = new ResourceLocation("minecraft", name);
            MAKERS.put(id, world -> new Mob(world, id));
        }
    }

    @Nullable
    public static Entity func_188429_b(ResourceLocation id, World world) {
        Function<World, Entity> maker = MAKERS.get(id);
        return maker == null ? null : maker.apply(world);
    }

    @Nullable
    public static ResourceLocation func_191301_a(Entity entity) {
        return entity instanceof Mob ? ((Mob) entity).id : null;
    }

    /** Stand-in only: a vanilla mob, known by its id. */
    private static final class Mob extends EntityLivingBase {
        private final ResourceLocation id;

        Mob(World world, ResourceLocation id) {
            super(world);
            this.id = id;
        }
    }
}
