/*
 * Shows the order filters as a horizontally scrolling chip row with 20dp side padding and 8dp
 * gaps. Its items come from ReviewListLazyLambda, which receives the filters, the click callback,
 * a coroutine scope and this row's list state.
 */
package app.orders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reviewlist.ui2.ReviewListLazyLambda
import suggestion.OrderFilter

@Composable
fun OrderFiltersChipsRow(
    modifier: Modifier,
    filters: List<OrderFilter>,
    onFilterClick: (OrderFilter) -> Unit
) {
    // Both are remembered, so the scroll position and scope outlive recomposition. The same list
    // state drives the LazyRow and is passed to the item builder.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ReviewListLazyLambda(filters, onFilterClick, coroutineScope, listState)
    }
}
