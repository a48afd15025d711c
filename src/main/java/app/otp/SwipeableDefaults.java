package app.otp;

import animation.SpringSpec;

public final class SwipeableDefaults {
    /**
     * Set once in the static initializer and read-only after that.
     */
    public static final float minFlingDistance;
    public static final SpringSpec<Float> anchorSpec = new SpringSpec<>(null, 7);

    static {
        minFlingDistance = 125;
    }
}
