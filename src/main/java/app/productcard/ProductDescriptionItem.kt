package app.productcard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ui.Shelf
import app.product.actions.ProductPageActions
import app.product.actions.ProductCardState
import app.product.actions.ProductShelveActions
import app.shelves.ProductShelfState

/**
 * A lazy list item that shows the first recommendation shelf of the content state. The selected
 * value is read from its state when the item composes and passed on to Shelf.
 */
class ProductDescriptionItem(
    val section: ProductCardState.ContentState,
    val viewModel: ProductPageActions,
    val selected: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(top = 52.dp)
        val shelf: ProductShelfState.RecommendationProducts = section.productShelves.recommendationShelve
        val actions: ProductShelveActions = viewModel.extraOptions!!
        Shelf(
            modifier,
            selected.value,
            shelf,
            1,
            actions,
        )
    }
}
