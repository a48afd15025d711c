package app.refresh

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.MutatorMutex

/**
 * A state object that can be hoisted to control and observe the pull refresh state.
 *
 * @param animationScope A [CoroutineScope] to be used as the parent for animations triggered by
 *   this state.
 * @param refreshThreshold Initial threshold; the indicator offset is moved to it while refreshing
 * @param dragDistance Initial drag distance
 */
@Stable
class PullRefreshState
internal constructor(
    internal val animationScope: CoroutineScope,
    internal val anchor: MutableState<Float>,
    refreshThreshold: Float,
    dragDistance: Float,
) {
    // Fraction of the threshold pulled so far, e.g. a drag of 40 over a threshold of 80 gives 0.5.
    // It can exceed 1, and a zero threshold gives Infinity or NaN. It is recomputed only when
    // either state changes.
    val progress: Float by derivedStateOf { this.dragDistance.floatValue / refreshThreshold1.floatValue }

    internal val refreshingState: MutableState<Boolean> = mutableStateOf(false)

    internal val indicatorOffset: MutableFloatState = mutableFloatStateOf(0f)

    // Where the indicator is moved to: the threshold while refreshing, 0 otherwise.
    // RefreshStateUpdater writes it.
    internal val animatedOffset = mutableFloatStateOf(0f)

    internal val dragDistance = mutableFloatStateOf(dragDistance)

    internal val refreshThreshold1 = mutableFloatStateOf(refreshThreshold)

    internal val mutex = MutatorMutex()

    val currentDragDistance: Float
        get() = dragDistance.floatValue

    val isRefreshing: Boolean
        get() = refreshingState.value
}
