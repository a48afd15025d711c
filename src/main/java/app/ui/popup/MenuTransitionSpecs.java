/*
 * Animates an item's alpha toward a target, choosing the tween from the interaction that begins or
 * the one that ends. Entries run a 120 ms linear tween, exits share one cubic curve for 150 or 120
 * ms, and unmatched cases jump straight to the target. The call follows the suspend-function
 * convention.
 */
package app.ui.popup;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.Unit;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

import kotlin.coroutines.Continuation;

public final class MenuTransitionSpecs {
    public static final TweenSpec<Float> linearFast;
    public static final TweenSpec<Float> easeSlow;
    public static final TweenSpec<Float> easeFast;

    static {
        // One curve instance serves both easeSlow and easeFast, which differ only in duration.
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        linearFast = new TweenSpec<>(120, 0, EasingKt.getLinearEasing());
        easeSlow = new TweenSpec<>(150, 0, easing);
        easeFast = new TweenSpec<>(120, 0, easing);
    }

    public static final Object animateItemAlpha(Animatable animatable, float targetAlpha, Interaction predecessor, Interaction successor, Continuation uiContinuation) {
        TweenSpec spec = null;
        // A non-null successor decides alone: press, focus, hover or drag gets linearFast, and any
        // other type snaps without checking the predecessor.
        if (successor != null) {
            if (successor instanceof PressInteraction.Press ||
                    successor instanceof FocusInteraction.Focus ||
                    successor instanceof HoverInteraction ||
                    successor instanceof DragInteraction) {
                spec = linearFast;
            }
        } else if (predecessor != null) {
            // Reached only with no successor: press, focus and drag exit with easeSlow, hover with
            // easeFast, and anything else snaps.
            if (predecessor instanceof PressInteraction.Press || predecessor instanceof FocusInteraction.Focus) {
                spec = easeSlow;
            } else if (predecessor instanceof HoverInteraction) {
                spec = easeFast;
            } else if (predecessor instanceof DragInteraction) {
                spec = easeSlow;
            }
        }

        if (spec != null) {
            // Starting from the current velocity lets an interrupted fade keep its motion.
            Object result = animatable.animateTo(Float.valueOf(targetAlpha), spec, animatable.getVelocity(), null, uiContinuation);
            // COROUTINE_SUSPENDED is passed back so the caller suspends too; any other result
            // means the animation finished and Unit is returned.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } else {
            Object result = animatable.snapTo(Float.valueOf(targetAlpha), uiContinuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
    }
}
