// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

/** A queue of animations to play, by name, each once or looping. */
public class AnimationBuilder {
    private final List<RawAnimation> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, Boolean loop) {
        animations.add(new RawAnimation(animationName, loop));
        return this;
    }

    public List<RawAnimation> getRawAnimationList() {
        return animations;
    }

    public static final class RawAnimation {
        public final String animationName;
        public final Boolean loop;

        RawAnimation(String animationName, Boolean loop) {
            this.animationName = animationName;
            this.loop = loop;
        }
    }
}
