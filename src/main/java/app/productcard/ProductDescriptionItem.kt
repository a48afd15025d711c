package app.productcard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ui.ShelveSection
import app.productcard.state.ProductCardActions
import app.product.actions.ProductCardState
import app.product.actions.ProductShelveActions
import kotlin.Function3 as ComposableFunction3
import app.shelves.ProductShelfState

/**
 * A lazy list item that shows the first recommendation shelf of the content state. The selected
 * value is passed through to ShelveSection unchanged.
 */
class ProductDescriptionItem(
    val section: ProductCardState.ContentState,
    val viewModel: ProductCardActions,
    val selected: Boolean,
) : ComposableFunction3 {
    override fun invoke(scope: Any?, composable: Any?, flags: Any?): Any? {
        scope as LazyItemScope
        val composer = composable as Composer
        val intValue = flags as Int
        // The body runs unless the bits under mask 0x11 equal exactly 16; otherwise the previous
        // output is kept.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val modifier = Modifier.padding(top = 52.dp)
            val shelf: ProductShelfState.RecommendationShelf = section.productShelves.first
            val actions: ProductShelveActions = viewModel.shelfActions
            ShelveSection(
                modifier,
                selected,
                shelf,
                1,
                actions,
                composer,
                3078
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
