/*
 * Supplies a lazy-list item that draws a ProductInfoBlock for the screen state's filterType, with
 * full width, 20dp horizontal padding and item placement animation; when filterType is null the
 * item emits nothing.
 */
package app.product2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productlist.ProductsListScreenState

class ProductItemLambda(
    private val state: ProductsListScreenState.Content,
) {

    /** The list item drawing the info block of the screen's filter (none without a filter). */
    val content: @Composable LazyItemScope.() -> Unit = {
        state.filterType?.let { filter ->
            ProductInfoBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .animateItem(),
                filter = filter
            )
        }
    }
}
