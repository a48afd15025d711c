/*
 * Logs a product-view analytics event for a product in a list, with its position and shelf data,
 * then opens that product's card.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductCardEffect
import app.analytics.AnalyticsTracker
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful

class ProductLoadedHandler(
    private val receiver: ProductCardViewModel
) : (ProductStateful, Int, String, Int) -> Unit {
    override fun invoke(
        p1: ProductStateful,
        p2: Int,
        p3: String,
        p4: Int,
    ) {
        AnalyticsTracker.trackProductView(
            receiver.appAnalyticsManager,
            p1,
            p2,
            p3,
            p4
        )
        // Analytics is sent for every product, but navigation only happens when bkId parses as an
        // Int. In that case p3 and p4 go on to the navigation effect.
        val id = p1.bkId.toIntOrNull()
        id?.let {
            receiver.postSingleEvents(
                                                ProductCardEffect.NavigateToAnotherProductCard(
                                                    it,
                    p3,
                    p4,
                                                )
                                            )
        }
    }
}
