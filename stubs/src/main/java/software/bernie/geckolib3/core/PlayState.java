// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE
}
