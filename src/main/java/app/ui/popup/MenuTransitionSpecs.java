package app.ui.popup;

import app.coroutines.CoroutineSingletons;
import app.interaction.DragInteraction;
import app.interaction.FocusInteraction;
import app.interaction.HoverInteraction;
import app.interaction.Interaction;
import app.interaction.PressInteraction;

import kotlin.Unit;

import animation.Animatable;
import animation.CubicBezierEasing;
import animation.Easings;
import animation.ElkSubtype;

import continuations.SuspendLambda;

public final class MenuTransitionSpecs {
    public static final ElkSubtype<units.Comparable> linearFast;
    public static final ElkSubtype<units.Comparable> easeSlow;
    public static final ElkSubtype<units.Comparable> easeFast;

    static {
        // Control points (0.4, 0) and (0.6, 1) are shared by both eased specs.
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        linearFast = new ElkSubtype<>(120, Easings.linear, 2);
        easeSlow = new ElkSubtype<>(150, easing, 2);
        easeFast = new ElkSubtype<>(120, easing, 2);
    }

    /**
     * The successor interaction takes priority. The predecessor is consulted only when successor
     * is null.
     */
    public static final Object animateItemAlpha(Animatable animatable, float targetAlpha, Interaction predecessor, Interaction successor, SuspendLambda uiContinuation) {
        ElkSubtype spec = null;
        if (successor != null) {
            // A non-null successor of any other type leaves spec null, so the alpha snaps even if
            // a predecessor exists.
            if (successor instanceof PressInteraction.Press ||
                    successor instanceof FocusInteraction.Focus ||
                    successor instanceof HoverInteraction ||
                    successor instanceof DragInteraction) {
                spec = linearFast;
            }
        } else if (predecessor != null) {
            if (predecessor instanceof PressInteraction.Press || predecessor instanceof FocusInteraction.Focus) {
                spec = easeSlow;
            } else if (predecessor instanceof HoverInteraction) {
                spec = easeFast;
            } else if (predecessor instanceof DragInteraction) {
                spec = easeSlow;
            }
        }

        // Without a matching spec the change is applied with snapTo instead of animating.
        if (spec != null) {
            Object result = Animatable.animateTo(animatable, new units.Comparable(targetAlpha), spec, null, uiContinuation, 12);
            // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other result
            // completes with Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.a;
        } else {
            Object result = animatable.snapTo(new units.Comparable(targetAlpha), uiContinuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.a;
        }
    }
}
