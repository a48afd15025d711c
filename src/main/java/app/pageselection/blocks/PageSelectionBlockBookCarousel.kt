/*
 * Draws a product carousel block for a product page. It reads the block's products from
 * state.productsMap, keyed by block id, and draws nothing if they are absent. Otherwise it shows a
 * padded column with leading spacing, an optional header and subheader, and then a ProductList.
 * The products are reported as seen once when the block enters composition.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.pageselection.model.ItemDetails
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.shelf.ProductList
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography

@Composable
fun PageSelectionBlockBookCarousel(
    state: ProductPageState,
    block: ItemDetails.BookCarousel,
    actions: ProductPageActions,
) {
    // Returns before emitting anything when the map has no entry for this id, so the block takes
    // no space, not even its leading spacer.
    val products = state.productsMap[block.id]?: return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
                horizontal = 20.dp,
            )
    ) {
        Spacer(modifier = Modifier.height(getSpacingBefore(state, block)))
        // A null header and an empty header are both skipped. The 12dp gap only follows text that
        // is actually shown.
        if ((block.header?: "").isNotEmpty()) {
            Text(
                text = block.header ?: "",
                style = LocalTypography.current.heading,
                color = LocalAppColors.current.textPrimary
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        if ((block.subHeader ?: "").isNotEmpty()) {
            Text(
                text = block.subHeader ?: "",
                style = LocalTypography.current.subheading,
                color = LocalAppColors.current.textPrimary
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The key is constant, so this runs once when the block enters composition and captures
        // the products from that moment. Later changes to the list are not reported again until
        // the block leaves and re-enters composition.
        LaunchedEffect(null) {
            actions.onProductsIsSeen(products)
        }
        // The click, add-to-cart and favorite handlers are passed straight from actions.messages
        // without wrapping.
        ProductList(
            null,
            products = products,
            PaddingValues(),
            actions.messages.onItemClick,
            actions.messages.onAddToCart,
            actions.messages.onToggleFavorite,
        )
    }
}
