package app.titlebar

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * The scroll behavior of a screen's collapsing toolbar: its progress survives recreation, and flings
 * decay with the platform's spline. The total starts unbounded; the toolbar's measure policy sets it.
 */
@Composable
fun rememberCollapsingToolbarScrollBehavior(): CollapsingToolbarScrollBehavior {
    val state = rememberSaveable(saver = ProgressState.Saver) { ProgressState(-Float.MAX_VALUE, 0f, 0f) }
    val flingAnimationSpec = rememberSplineBasedDecay<Float>()
    return remember(state, flingAnimationSpec) { CollapsingToolbarScrollBehavior(state, flingAnimationSpec) }
}
