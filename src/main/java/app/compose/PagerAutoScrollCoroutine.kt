/*
 * Drives a pager's timed advance: a shared progress value animates linearly toward 1 over whatever
 * remains of a 5000 ms span, then the pager scrolls one page forward.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerAutoScrollCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val autoScrollEnabled: MutableState<Boolean>,
    private val pagerState: PagerState
) {
    suspend fun autoScroll() {
        // When the flag is true, progress halts where it stands and no page change happens.
        if (autoScrollEnabled.value) {
            animatable.stop()
            return
        }
        // Remaining part of the 5000 ms progress
        val duration = ((1f - animatable.value) * 5000).toInt()
        val spec = tween<Float>(
            durationMillis = duration,
            easing = LinearEasing
        )
        // This suspends until progress reaches 1; if cancelled first, it throws and the scroll
        // below never launches.
        animatable.animateTo(1f, spec)
        // The scroll runs in its own coroutine, so this function returns without waiting for it.
        scope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}
