/*
 * Lays out the review filters as a horizontally scrolling row of chips, driven by a LazyListState
 * that the caller owns. A chip click first reports the filter through onFilterClick. It then
 * launches an animated scroll that brings the clicked chip to the start of the row.
 */
package app.myreviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import reviews.ReviewsFilter

@Composable
fun MyReviewsFilterChipRow(modifier : Modifier = Modifier
                          ,list: List<ReviewsFilter>
                          , onFilterClick: (ReviewsFilter) -> Unit
                          ,listState: LazyListState
                          ) {
    // The scope is tied to this composable, so a scroll still running when the row leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // itemsIndexed supplies the list position used as the scroll target. No keys are given, so
        // items are identified by position, and reordering the list changes which chip each index
        // scrolls to.
        itemsIndexed(items = list){ index, filter ->
            FilterChipItem(
                filter = filter,
                onClick = {
                    onFilterClick(filter)
                    // Scroll the clicked chip to the start of the row
                    scope.launch {
                        ReviewsFilterChipRowCoroutine(listState, index)
                    }
                }
            )
        }
    }
}
