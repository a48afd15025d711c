/*
 * Builds the rows of a filter list as a function object that a lazy list calls with its scope.
 * When any values are checked, it emits a pinned header, the checked values with the click
 * renderer, and a 24dp spacer. Then it adds an optional pinned title and the full value list with
 * the plain renderer. Both item blocks key rows by each value's value field, and both renderers
 * get the same state and click callback.
 */
package app.cysatec.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.ContentState
import app.filter2.BooleanFilterValue

/**
 * ### Содержимое списка: выбранные значения, затем остальные
 */
@OptIn(ExperimentalFoundationApi::class)
internal class OrderListLazyContent(
    private val uiState: ContentState.Content,
    private val showBest: Boolean,
    private val onItemClick: (BooleanFilterValue) -> Unit,
    private val bestTitle: String,
) : (LazyListScope) -> Unit {

    /**
     * The order of the scope calls below is the order on screen, and each sticky header stays
     * pinned until the next header reaches the top.
     */
    override fun invoke(scope: LazyListScope) {

        val currentValues = uiState.checkedValues

        // With no checked values, the chosen header, its rows and the spacer are all skipped, so
        // the list opens with the best title or the plain values.
        if (currentValues.isNotEmpty()) {

            scope.stickyHeader(key = "ChosenTitle") {
                StickyHeaderContent()
            }

            // Keys come from the filter value. A value in both checkedValues and values gives a
            // duplicate key, which the lazy list rejects with an exception.
            scope.items(
                count = currentValues.size,
                key = { index -> currentValues[index].value },
                itemContent = preorderItemClickRenderer(uiState, onItemClick)
            )

            scope.item { Spacer(Modifier.height(24.dp)) }
        }

        // When showBest is false, the plain values follow the chosen block with no header of their
        // own.
        if (showBest) {
            scope.stickyHeader(key = "BestTitle") {
                Text(
                    text = bestTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
            }
        }

        // This block is always emitted; an empty values list gives a count of 0 and adds no rows.
        scope.items(
            count = uiState.values.size,
            key = { index -> uiState.values[index].value },
            itemContent = preorderItemRenderer(uiState, onItemClick)
        )
    }
}
