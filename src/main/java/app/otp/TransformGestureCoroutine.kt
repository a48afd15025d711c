/*
 * Recognises a tap-driven gesture on pointer input: after the first press it runs one tracking
 * pass, then uses Ref holders filled by that pass to decide whether a second press may follow. A
 * pinch, a two-step sequence, a pan or a long hold ends the gesture at once. Otherwise it waits up
 * to the double-tap timeout for a second press. With no second press it calls onDoubleTap, and
 * with one it runs a second pass through TransformGestureHandler and may call onSwipe. Every path
 * that returns normally calls onReset last.
 */
package app.otp

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import app.callbacks.CompositeLambda
import app.review2.StateActionHandler
import app.evrovex.ActionLambda
import app.evrovex.DeferredAction
import app.ui.screens.ClickActions
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.ui.composables.utils.awaitGesture

suspend fun AwaitPointerEventScope.transformGestureCoroutine(
    captureMultitouch: DeferredAction,
    onDoubleTap: Function1<Offset, Unit>,
    onSwipe: StateActionHandler,
    onReset: ActionLambda,
    onGesture: CompositeLambda,
    panTrackingDone: TransformConsumer,
    allowRotation: Boolean
) {
    // With requireUnconsumed false, a press counts even if another handler already consumed it.
    val firstChange: PointerInputChange = awaitFirstDown(requireUnconsumed = false)

    captureMultitouch.invoke()

    // Starts at the first press, so if nothing replaces it the hold time below is zero.
    val activeSwipe = Ref.ObjectRef<PointerInputChange>().apply {
        element = firstChange
    }

    val pinched = Ref.BooleanRef()
    val twoStep = Ref.BooleanRef()
    val panned = Ref.BooleanRef()

    // The guard gets the panned holder, which is read after the pass to rule out a tap.
    val guard = ClickActions(panned, 4)

    awaitGesture(this, guard,
        TransformTracker(onGesture, panTrackingDone, pinched, twoStep, activeSwipe)
    )

    // A press held longer than the threshold is not treated as a tap
    val movedTooMuch =
        activeSwipe.element.uptimeMillis - firstChange.uptimeMillis > viewConfiguration.longPressTimeoutMillis

    // Any one flag cancels the follow-up: a pan alone gives true in the OR, so runDoubleTap is
    // false.
    val runDoubleTap = (pinched.element || twoStep.element ||
            movedTooMuch || panned.element).not()

    if (!runDoubleTap) {
        onReset.invoke()
        return
    }

    val timeout = viewConfiguration.doubleTapTimeoutMillis

    // Null means no second change arrived within the double-tap timeout.
    val secondChange: PointerInputChange? = withTimeoutOrNull(timeout,
        SecondPointerAwaiter(activeSwipe.element, null)
    )

    when {
        secondChange == null -> {
            // Uses the last recorded position from the first pass.
            onDoubleTap.invoke(activeSwipe.element.position)
        }

        else -> {
            // Starts permissive, and the handler clears it on multi-touch or on a settling event.
            val allowSwipe = Ref.BooleanRef().apply { element = true }
            val blockSwipe = Ref.BooleanRef()
            val second = Ref.ObjectRef<PointerInputChange>().apply { element = secondChange }

            awaitGesture(this, ProfileMenuItemHandler(blockSwipe, 1),
                TransformGestureHandler(allowRotation, onGesture, panTrackingDone, allowSwipe, second)
            )

            // Measured from the second press to the last change seen, like the first-press check.
            if (second.element.uptimeMillis - secondChange.uptimeMillis > viewConfiguration.longPressTimeoutMillis) {
                allowSwipe.element = false
            }
            when(allowSwipe.element && !blockSwipe.element) {
                true -> {
                    val finalPos = second.element.position
                    onSwipe.invoke(finalPos)
                }

                false -> Unit
            }

        }
    }

    onReset.invoke()
}
