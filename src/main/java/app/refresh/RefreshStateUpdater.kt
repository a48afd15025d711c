package app.refresh

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Applies a new refreshing flag, drag distance and threshold to [state]. When the refreshing flag
 * changes, or the threshold changes while refreshing, the animated offset is updated in
 * [PullRefreshState.animationScope].
 */
internal class RefreshStateUpdater(
    val state: PullRefreshState,
    val refreshing: Boolean,
    val newDragDistance: Ref.FloatRef,
    val newThreshold: Ref.FloatRef,
) : () -> Unit {
    override fun invoke() {
        with(state){
            val refresh = isRefreshing
            val currentScope = animationScope
            val threshold = refreshThreshold1

            if (refresh != refreshing) {
                refreshingState.value = refreshing
                // Reset synchronously; the new target is written later by the launched coroutine.
                animatedOffset.floatValue = 0f
                // Target is taken before the threshold below may be replaced
                val target = if (refreshing) threshold.floatValue else 0f
                currentScope.launch { animatedOffset.floatValue = target }
            }
            dragDistance.floatValue = newDragDistance.element
            val thresholdValue = newThreshold.element
            // Float equality: the threshold is rewritten, and the offset moved, only when the
            // value actually differs.
            if (threshold.floatValue != thresholdValue) {
                threshold.floatValue = thresholdValue
                // Reads the flag after the update above, so a refresh that just started also
                // follows the new threshold.
                if (state.isRefreshing){
                    currentScope.launch { animatedOffset.floatValue = thresholdValue }
                }
            }
        }
    }
}
