// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

/** The controllers of one animated object, by name. */
public class AnimationData {
    private final Map<String, AnimationController> controllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController value) {
        return controllers.put(value.getName(), value);
    }

    public Map<String, AnimationController> getAnimationControllers() {
        return controllers;
    }
}
