// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.geo.render.built.GeoModel;

/** Names the model, texture and animation files of an animatable and runs its controllers. */
public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private final Map<ResourceLocation, GeoModel> models = new HashMap<>();

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** The model at the location (one instance per location). */
    public GeoModel getModel(ResourceLocation location) {
        return models.computeIfAbsent(location, GeoModel::new);
    }

    /** Runs every controller of the animatable (for that unique id) once. */
    @SuppressWarnings("unchecked")
    public void setLivingAnimations(T entity, Integer uniqueID) {
        AnimationData data = entity.getFactory().getOrCreateAnimationData(uniqueID);
        for (AnimationController controller : data.getAnimationControllers().values()) {
            controller.process(new AnimationEvent<>(entity, 0F));
        }
    }
}
