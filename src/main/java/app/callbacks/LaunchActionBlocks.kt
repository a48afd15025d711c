package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** The coroutine body LaunchAction launches: pageLoadCoroutine on the list state and index. */
internal fun pageLoadBlock(lazyListState: LazyListState, index: Int): suspend CoroutineScope.() -> Unit = {
    pageLoadCoroutine(lazyListState, index)
}
