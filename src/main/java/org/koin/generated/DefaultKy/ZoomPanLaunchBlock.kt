package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ZoomPanGestureLambda launches for each pan of the zoomable list: the vertical pan,
 * already divided by the zoom, scrolls the list the other way, so a downward drag moves the content
 * down as the finger does.
 */
internal class ZoomPanLaunchBlock(
    private val listState: LazyListState,
    private val normalizedPanY: Float,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollBy(-normalizedPanY)
    }
}
