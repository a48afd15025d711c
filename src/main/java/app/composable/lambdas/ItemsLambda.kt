/*
 * Draws one tappable category row of a lazy list from the filter state's values, and a tap reports
 * that row's item to the actions object.
 */
package app.composable.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppStrings
import app.ui.wrappers.CategoryHeader
import ladder.filter.LadderFilterActions
import ladder.filter.LadderFilterState

internal class ItemsLambda(
    private val state: LadderFilterState.ContentState,
    private val viewModel: LadderFilterActions
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int): Unit {
        val index = p2
        // The index comes from items(state.filter.values.size), so it is in range. A null item gets
        // the placeholder name.
        val item = state.filter.values[index]
        // Keyed on viewModel and item, so the click lambda is rebuilt only when either changes.
        // The item handed to onAvailableCategoryClick may be null, the same value shown with the
        // placeholder name.
        val onClick = remember(viewModel, item) { { viewModel.onAvailableCategoryClick(item) } }
        // clickable is applied before padding, so the padded area is tappable too.
        val modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp)
        val name = item?.name ?: LocalAppStrings.current.categoryPlaceholder
        CategoryHeader(modifier = modifier, categoryName = name)
    }
}
