/*
 * Renders a block with one book: it takes the block's products from the page state and shows an
 * optional heading and description, then one product card. Card callbacks are built from
 * ProductPageActions and remembered per actions object. The product is reported as seen when the
 * block enters composition.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.pages.model.ItemDetails
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain as Domain
import ui.product2.ProductCard

/**
 * Рендерит блок одной книги.
 */
@Composable
fun renderSingleBook(
    state: ProductPageState,
    block: ItemDetails.BookCard,
    actions: ProductPageActions
) {
    // Only the first product mapped to block.id is used. If the id has no entry or its list is
    // empty, nothing is emitted, not even the leading spacer.
    val product = state.constructorBlocksProductMap[block.id]?.firstOrNull() ?: return
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The gap before this block is a number from the state, converted to dp here, so 24
        // becomes 24.dp.
        Spacer(Modifier.height(state.getSpacingBefore(block).dp))
        // orEmpty turns a null heading into "", so a null or empty heading skips both the text and
        // its 16dp gap.
        if (block.heading.orEmpty().isNotEmpty()) {
            Text(
                text = block.heading.orEmpty(),
                style = LocalAppTypography.current.heading,
                color = LocalAppColors.current.primaryText
            )
            Spacer(Modifier.height(16.dp))
        }
        if (block.description.orEmpty().isNotEmpty()) {
            Text(
                text = block.description.orEmpty(),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.primaryText
            )
            Spacer(Modifier.height(16.dp))
        }

        // The constant key makes the seen event fire once per entry into composition.
        // Recompositions do not send it again.
        LaunchedEffect(null) {
            actions.onProductsIsSeen(listOf(product))
        }

        // Keying on actions keeps the same lambda instances until a new actions object arrives, so
        // ProductCard gets stable callbacks.
        val onBookClick = remember(actions) {
            { item: Domain -> actions.onProductClick(item) }
        }
        val onGoToAuth = remember<(Domain) -> Unit>(actions) {
            { item -> actions.messages?.onToggleFavoriteStatus?.invoke(item) }
        }
        val onLinkClick = remember<(Domain) -> Unit>(actions) {
            { item -> actions.messages?.onAddItemToBasket?.invoke(item) }
        }

        ProductCard(
            product = product,
            onFavorite = onBookClick,
            onBuy = onLinkClick,
            onClick = onGoToAuth
        )
    }
}
