/*
 * Shows the given filters as a horizontally scrolling row of chips, each marked selected from its
 * own flag. Tapping a chip reports that filter to the caller, then scrolls the row so the tapped
 * chip is the first visible item.
 */
package app.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun PromoDirectionFilterFilterChips(
    modifier: Modifier,
    filters: List<FilterType>,
    onFilterClick: (FilterType) -> Unit,
) {
    // The remembered list state lets the click handler scroll this same row, and the scope is
    // needed because animateScrollToItem suspends.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index from itemsIndexed is the scroll target; for example, tapping the fourth chip
        // scrolls to index 3 with no extra offset. Selection is not changed here and comes back
        // only through new filters.
        itemsIndexed(filters) { index, type ->
            InputChip(
                selected = type.isSelected,
                shape = RoundedCornerShape(6.dp),
                label = {
                    Text(type.title)
                },
                onClick = {
                    onFilterClick(type)
                    scope.launch { listState.animateScrollToItem(index, 0) }
                },
            )
        }
    }
}
