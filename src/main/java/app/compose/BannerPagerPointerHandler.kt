/*
 * Handles taps on one banner page. While a press lasts, the shared interaction flag is true and
 * timeRef holds the press start time. A completed tap goes to DebouncedInvoker, which gets the
 * same timeRef, callback, page index and banner.
 */
package app.compose

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dashboard.model.DomainBanner
import kotlin.jvm.internal.Ref

class BannerPagerPointerHandler(
    private val timeRef: Ref.LongRef,
    private val interactionState: MutableState<Boolean>,
    private val onPageSelected: (Pair<Int, DomainBanner>) -> Unit,
    private val pageIndex: Int,
    private val pagerState: DomainBanner
) {

    suspend fun PointerInputScope.invoke() {
        // Marks the banner as pressed and remembers when the press started
        val cancelState: suspend PressGestureScope.(Offset) -> Unit = { _ ->
            try {
                interactionState.value = true
                // The same Ref object is passed to DebouncedInvoker below, so it sees this press
                // time.
                timeRef.element = System.currentTimeMillis()
                // Suspends until the press ends
                tryAwaitRelease()
            } finally {
                // Runs on release, on a cancelled press and on coroutine cancellation, so the flag
                // does not stay true after the press ends.
                interactionState.value = false
            }
        }
        val handleInteraction = DebouncedInvoker(timeRef, onPageSelected, pageIndex, pagerState)
        detectTapGestures(onPress = cancelState, onTap = handleInteraction)
    }
}
