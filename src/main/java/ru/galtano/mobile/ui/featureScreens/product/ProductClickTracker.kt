/*
 * Handles a tap on a catalog product. It first records an analytics action that ties the tapped
 * product to the current card, then opens the tapped product's card.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductCardEffect
import app.analytics.EditionOrCertificateAction
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductClickTracker(
    private val receiver: ProductCardViewModel
) : (ProductCatalogStateful) -> Unit {
    override fun invoke(stateful: ProductCatalogStateful) {
        // A bkId that is not a whole number, such as "abc", gives null, which skips both the
        // analytics action and the navigation. "123" goes on with id 123.
        val id = stateful.bkId.toIntOrNull()
        id?.let {
            // Analytics runs first and takes the tapped chgId along with the current card's chgId,
            // which is "" when the card has none.
            receiver.cardMapper.target.dispatchAction(
                                                EditionOrCertificateAction(
                                                    0,
                                                    receiver.cardMapper.target,
                    stateful.chgId,
                    receiver.getCurrentChgId() ?: "",
                                                )
                                            )
                                            // The navigation effect carries only the numeric id;
                                            // its other two arguments are null.
                                            receiver.postSingleEvents(
                                                ProductCardEffect.NavigateToAnotherProductCard(
                                                    it,
                                                    null,
                                                    null,
                                                )
                                            )
                                        }
    }
}
