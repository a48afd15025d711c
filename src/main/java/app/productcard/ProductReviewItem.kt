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
 * A lazy list item that shows the watched shelf. It differs from ProductDescriptionItem only in
 * the shelf and in passing 2 instead of 1.
 */
class ProductReviewItem(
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
            val shelf: ProductShelfState.WatchedShelf = section.productShelves.watched
            val actions: ProductShelveActions = viewModel.shelfActions
            ShelveSection(
                modifier,
                selected,
                shelf,
                2,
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
