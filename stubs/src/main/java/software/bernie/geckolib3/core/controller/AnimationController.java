// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/** Asks its predicate each frame which animation to play. */
public class AnimationController<T extends IAnimatable> {
    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    public final T animatable;
    private final String name;
    public float transitionLengthTicks;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder currentAnimation;
    private PlayState playState = PlayState.STOP;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.predicate = predicate;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(AnimationBuilder builder) {
        currentAnimation = builder;
    }

    /** The animation last set by the predicate (null before the first run). */
    public AnimationBuilder getCurrentAnimation() {
        return currentAnimation;
    }

    /** What the predicate answered the last time (STOP before the first run). */
    public PlayState getPlayState() {
        return playState;
    }

    /** Runs the predicate with this controller set on the event. */
    public PlayState process(AnimationEvent<T> event) {
        event.setController(this);
        playState = predicate.test(event);
        return playState;
    }
}
