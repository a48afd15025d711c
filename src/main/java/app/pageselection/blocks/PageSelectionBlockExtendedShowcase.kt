/*
 * Draws an extended showcase block as a vertical stack of numbered product cards. Its products
 * come from state.productsMap under the block id, and the block is absent from the layout if there
 * are none. An optional title and subtitle come first. The products are reported as seen once,
 * then each card gets its badge from the block's own product entries.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ui.product2.ProductCard

@Composable
fun PageSelectionBlockExtendedShowCase(
    state: ProductPageState,
    block: ItemDetails.ExtendedShowcase,
    actions: ProductPageActions,
) {
    // With no entry for this block id, nothing is emitted, including the leading spacer.
    val products = state.productsMap[block.id]?: return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
                horizontal = 20.dp
            )
    ) {
        Spacer(modifier = Modifier.height(getSpacingBefore(state, block)))
        // Null and empty titles are treated alike. The 12dp gap appears only after text that is
        // shown.
        if ((block.title?: "").isNotEmpty()) {
            Text(
                text = block.title ?: "",
                style = LocalTypography.current.heading,
                color = LocalAppColors.current.textPrimary
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        if ((block.subtitle ?: "").isNotEmpty()) {
            Text(
                text = block.subtitle ?: "",
                style = LocalTypography.current.subheading,
                color = LocalAppColors.current.textPrimary
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The key is constant, so the effect fires once per entry into composition with the
        // products captured at that time, not on each recomposition.
        LaunchedEffect(null) {
            actions.onProductsIsSeen(products)
        }
        // Numbering starts at one, so the third product gets numberInList 3. The badge comes from
        // the block entry whose id equals the product's bkId. It is null if block.products is null
        // or has no matching entry.
        products.forEachIndexed { index: Int, product: ProductDomain ->
            val badge = block.products?.find { it.id == product.bkId }?.badge
            ProductCard(
                modifier = Modifier.padding(bottom = 48.dp),
                product = product,
                mainBadge = badge,
                numberInList = index + 1,
                4,
                { actions.onProductClick(it) },
                { actions.onAddToCartClick(it) },
                { actions.onFavoriteClick(it) },
            )
        }
    }
}
