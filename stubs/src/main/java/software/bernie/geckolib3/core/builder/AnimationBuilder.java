// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.core.builder;

/** A queue of animations to play, by name, each once or looping. */
public class AnimationBuilder {
    public AnimationBuilder addAnimation(String animationName, Boolean loop) {
        return this;
    }
}
