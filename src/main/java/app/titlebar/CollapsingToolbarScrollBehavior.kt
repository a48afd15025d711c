/*
 * Turns nested-scroll deltas and flings into the toolbar's collapse progress, held in a
 * ProgressState that the measure policy also writes to. Upward scrolls are taken before the child
 * in onPreScroll, while downward ones go to the toolbar only after the child in onPostScroll.
 * After a fling, flingToolbar feeds the leftover velocity into the progress, and a spring then
 * settles a partly collapsed toolbar.
 */
package app.titlebar

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import kotlin.math.abs

/**
 * Equality and hashCode come from state and flingAnimationSpec only; nestedScrollConnection is a
 * body property created once per instance.
 */
data class CollapsingToolbarScrollBehavior(
    val state: ProgressState,
    val flingAnimationSpec: DecayAnimationSpec<Float>?,
) {
    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override suspend fun onPostFling(
            consumed: Velocity,
            available: Velocity,
        ): Velocity {
            val state = state
            var result = super.onPostFling(consumed, available)

            // Below a fraction of 0.01, or at 1, neither the fling nor the settle runs.
            if (state.getFraction() > 0.01f && state.getFraction() < 1f) {
                // Adds the velocity the toolbar used up to super's result, which the default
                // interface method returns as zero.
                result += flingToolbar(
                    state,
                    available.y,
                    flingAnimationSpec,
                )
                // Settle a partly collapsed toolbar at the nearer end.
                if (state.getProgress() < 0f && state.getProgress() > state.getTotal()) {
                    // Springs from the current progress to 0 when the fraction is under 0.5, and
                    // otherwise to getTotal(), writing each frame through setProgress.
                    AnimationState(
                        initialValue = state.getProgress(),
                    ).animateTo(
                        if (state.getFraction() < 0.5f) 0f else state.getTotal(),
                        animationSpec = spring(stiffness = 400f),
                    ) {
                        state.setProgress(
                            value
                        )
                    }
                }
            }
            return result
        }

        override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            val state = state
            val y = available.y
            // Downward deltas are not taken here: the child scrolls first, and onPostScroll hands
            // any leftover to the toolbar.
            if (y > 0f) {
                return Offset.Zero
            }
            val prevHeightOffset = state.getProgress()
            // If setProgress moved the value at all, the whole vertical delta is reported as
            // consumed with x zeroed, so the child gets none of it; if it did not move, nothing is
            // consumed.
            state.setProgress(y + state.getProgress())
            return if (prevHeightOffset != state.getProgress()) {
                available.copy(x = 0f)
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            val state = state
            // Keeps a running sum of what the child consumed; the sum is reset to 0 below when a
            // downward leftover arrives and the child consumed nothing.
            state.secondaryState.value += consumed.y

            // Applies consumed.y, not available.y, and returns only the change setProgress
            // actually made, e.g. progress -20 with consumed -10 gives -30 and Offset(0, -10).
            if (available.y < 0f || consumed.y < 0f) {
                val prevHeightOffset =
                    state.getProgress()
                state.setProgress(consumed.y + state.getProgress())
                val dragOffset = state.getProgress() - prevHeightOffset
                return Offset(0f, dragOffset)
            }

            if (consumed.y == 0f && available.y > 0f) {
                state.secondaryState.value = 0f
            }

            // A downward leftover expands the toolbar by what the child could not use.
            if (available.y > 0f) {
                val prevHeightOffset = state.getProgress()
                state.setProgress(available.y + state.getProgress())
                val dragOffset = state.getProgress() - prevHeightOffset
                return Offset(0f, dragOffset)
            }

            return Offset.Zero
        }
    }
}

/**
 * Carries the rest of a fling on into the toolbar's progress with [flingAnimationSpec] and returns
 * the velocity the toolbar used up. The decay stops as soon as the toolbar can take no more.
 */
private suspend fun flingToolbar(
    state: ProgressState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
): Velocity {
    // Stays equal to velocity when no animation runs, so the result is zero; e.g. a 2000 px/s
    // fling cancelled at 300 px/s reports 1700 consumed.
    var remainingVelocity = velocity
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        // Decays from 0, so value is the distance travelled, and each frame applies only the step
        // since the last frame.
        AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(flingAnimationSpec) {
            val delta = value - lastValue
            val initialProgress = state.getProgress()
            state.setProgress(initialProgress + delta)
            val consumed = abs(initialProgress - state.getProgress())
            lastValue = value
            remainingVelocity = this.velocity
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
    }
    return Velocity(0f, velocity - remainingVelocity)
}
