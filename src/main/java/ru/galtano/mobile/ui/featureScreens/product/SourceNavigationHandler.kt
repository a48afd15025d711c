/*
 * Handles the open-all action of a shelf and chooses the destination by shelf kind. Similar and
 * watched products open the product screen with a matching source, while recommendations open a
 * web page.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductCardEffect
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import app.shelves.ProductShelfState

class SourceNavigationHandler(
    private val receiver: ProductCardViewModel
) : (ProductShelfState<*>) -> Unit {
    override fun invoke(shelf: ProductShelfState<*>) {
        when (shelf) {
            is ProductShelfState.SimilarProducts -> {
                // Without a current chgId nothing happens, since that id becomes platformProductId
                // for the similar list.
                val id = receiver.getCurrentChgId() ?: return
                val products =
                    ProductScreenArgs.BySourceType.SimilarProducts(platformProductId = id)
                receiver.postSingleEvents(
                    ProductCardEffect.NavigateToProductScreen(products)
                )
            }

            is ProductShelfState.RecommendationProducts -> {
                // The page address is a fixed string joined from a base and a path; it does not
                // depend on shelf data.
                val link = "https://www.bookshop.example" + "/" +
                        "personal/recommendation"
                receiver.postSingleEvents(ProductCardEffect.OpenLink(link = link))
            }
            is ProductShelfState.WatchedProducts -> {
                // Watched products need no id, so the same args object serves every card.
                val products = ProductScreenArgs.BySourceType.WatchedProducts
                receiver.postSingleEvents(
                    ProductCardEffect.NavigateToProductScreen(products)
                )
            }
        }
    }
}
