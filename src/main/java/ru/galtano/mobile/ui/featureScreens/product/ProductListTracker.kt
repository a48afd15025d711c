/*
 * Reports which catalog products a list showed, as one analytics event tied to the current card.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.analytics.ViewEditionListEvent
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductListTracker(
    private val receiver: ProductCardViewModel
) : (List<ProductCatalogStateful>) -> Unit {
    override fun invoke(products: List<ProductCatalogStateful>) {
        // The chgIds keep the list's order. An empty list sends an empty ArrayList, and a card
        // with no current chgId sends "".
        receiver.cardMapper.target.dispatchAction(
                            ViewEditionListEvent(
                                receiver.cardMapper.target,
                ArrayList(products.map { it.chgId }),
                receiver.getCurrentChgId() ?: "",
                            )
                        )
    }
}
