package app.otp

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

/**
 * Content of a lazy `items` block: renders [content] for the paged item at the
 * given index and nothing while that item is still missing.
 */
class LazyItemContent(
    /** Paged items the rendered item is taken from */
    val state: LazyPagingItems<*>,
    /** Composable that renders a single loaded item */
    val content: @Composable (Any) -> Unit,
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int
    ) {
        // Indexing LazyPagingItems also reports the access to paging, which may start loading more
        // pages.
        val item = state[index]
        // A null item is a slot that has not loaded yet, so nothing is drawn.
        if (item != null) {
            content(item)
        }
        return
    }
}
