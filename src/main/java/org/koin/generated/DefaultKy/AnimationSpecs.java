/*
 * Builds shared Compose transitions once, when the class loads. pulseAnimation fades in while
 * sliding in, and fadeAnimation slides out with no fade. Both slides use the same spring and
 * packed offset.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public abstract class AnimationSpecs {
    public static final ExitTransition fadeAnimation;
    public static final EnterTransition pulseAnimation;

    static {
        SpringSpec<Float> baseSpec = AnimationSpecKt.spring(1.0F, 200.0F, null);
        ValueClassConverter valueClassConverter = ValueClassConverter.INSTANCE;
        EnterExitTransitionKt.fadeIn(baseSpec, 0.0F).plus(AnimationSpecsBridge.scaleInWithSpec(baseSpec));
        // x = 1 and y = 1 packed into one long
        long offset = 4294967297L;
        // Every spring here has damping ratio 1, so it settles without overshoot. Stiffness 400
        // settles faster than the 200 used by baseSpec.
        pulseAnimation = EnterExitTransitionKt.fadeIn(AnimationSpecKt.spring(1.0F, 400.0F, null), 0.0F).plus(EnterExitTransitionKt.slideIn(AnimationSpecsBridge.intOffsetSpring(400.0F, offset), valueClassConverter));
        fadeAnimation = EnterExitTransitionKt.slideOut(AnimationSpecsBridge.intOffsetSpring(400.0F, offset), valueClassConverter);
    }
}
