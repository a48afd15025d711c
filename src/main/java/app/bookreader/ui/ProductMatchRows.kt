/*
 * Renders a product shelf block as a vertical stack of product cards. Products come from the
 * state's map under the shelf key, and each shelf item is paired with the product whose chgId
 * equals the item's id as a string. Items without such a product produce no card, and card clicks
 * go to the screen's product callbacks.
 */
package app.bookreader.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import pageconstructor.ConstructorPage
import pagesection.PageBlockUtils
import ui.product2.ProductCard

@Composable
fun ProductMatchRow(
    modifier: Modifier = Modifier,
    state: ProductScreenState,
    match: ConstructorPage.ProductShelf,
    actions: ProductScreenActions
) {
    val products = state.productsBlockMap[match.key] ?: emptyList()
    val itemCount = products.size

    // With no products under this key nothing is drawn, not even the top spacer.
    if (itemCount == 0) return
    val imageSize = 4
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(36.dp)) {
        Spacer(Modifier.height(PageBlockUtils.topPadding(state, match)))
        for (item in match.items) {
            // Matching compares strings, so an item id 42 pairs with a product whose chgId is
            // "42"; if several products share that id, the first in the list is used.
            val product = products.find { it.chgId == item.id.toString() }
            val picture = state.resizablePicture(item.entry.cdn ?: "")
            if (product != null) {
                val cardModifier = Modifier.padding(horizontal = 20.dp)
                ProductCard(
                    modifier = cardModifier,
                    product = product,
                    title = item.entry.title,
                    description = item.entry.author,
                    newProduct = item.entry.badge,
                    group = item.group,
                    rating = imageSize,
                    picture = picture,
                    onClickItem = actions.productCallbacks.onProductClick,
                    onBookmarksClickItem = actions.productCallbacks.onProductBookmarksClick,
                    onTrashActionClickItem = actions.productCallbacks.onProductActionClick
                )
            }

        }

    }
}
