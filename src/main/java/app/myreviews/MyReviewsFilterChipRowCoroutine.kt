package app.myreviews

import androidx.compose.foundation.lazy.LazyListState

/**
 * It suspends, so it must be launched from a coroutine scope.
 */
suspend fun ReviewsFilterChipRowCoroutine(listState: LazyListState, index: Int) {

            listState.animateScrollToItem(index, 0)

    }

/**
 * The chip row's scroll as a launchable block: scrolls [listState] to the chip at [index]. The Java click action
 * (ReviewOpenAction) launches it in the row's scope; completion is unused (null).
 */
class MyReviewsFilterChipRowCoroutine(
    val listState: LazyListState,
    val index: Int,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        ReviewsFilterChipRowCoroutine(listState, index)
    }
}
