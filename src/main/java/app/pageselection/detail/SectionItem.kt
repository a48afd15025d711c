/*
 * Renders one block list item as a carousel, using the page state and block captured at
 * construction.
 */
package app.pageselection.detail

import app.productpage2.ProductPageState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SectionItem(private val uiState: ProductPageState, private val block: ItemDetails.Block) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = CarouselBlock.render(uiState, block)
}
