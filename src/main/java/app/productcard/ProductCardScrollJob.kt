/*
 * Suspend function object that animates lazyState to itemIndex with a scroll offset of 0, which
 * puts the item's start at the start of the viewport; the scope argument is not used.
 */
package app.productcard

class ProductCardScrollJob(
    val lazyState: androidx.compose.foundation.lazy.LazyListState,
    val itemIndex: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        lazyState.animateScrollToItem(itemIndex, 0)
    }
}
