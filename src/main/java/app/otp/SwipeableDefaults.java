/*
 * Shared swipe constants: a minimum fling distance of 125 and a default SpringSpec for settling on
 * anchors.
 */
package app.otp;

import androidx.compose.animation.core.SpringSpec;

public final class SwipeableDefaults {
    public static final float minFlingDistance;
    public static final SpringSpec<Float> anchorSpec = new SpringSpec<>();

    static {
        minFlingDistance = 125;
    }
}
