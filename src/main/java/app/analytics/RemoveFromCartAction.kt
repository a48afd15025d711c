/*
 * A no-argument function object that reports the removal of count units of a product twice. It
 * sends an AppMetrica e-commerce removeCartItem event and a remove_from_cart custom event. Both go
 * through the AppMetricaLogger on the given AnalyticsTracker, and the run block gives access to
 * its reportCustomEvent and navigationLogger.
 */
package app.analytics

import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommercePrice
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction

class RemoveFromCartAction(
    val analytics: AnalyticsTracker,
    val product: ProductAnalyticAbstraction,
    val count: Int
) : () -> Unit {

    override fun invoke() {
        analytics.appMetricaLogger.run {
            // The cart-line revenue is the unit discount price times count. For example, 250 with
            // count 3 gives 750.0 RUB and quantity 3.0.
            AppMetricaLogger.sendECommerceEvent(
                ECommerceEvent.removeCartItemEvent(
                    ECommerceCartItem(
                        AppMetricaLogger.createECommerceProduct(product),
                        ECommercePrice(
                            ECommerceAmount(
                                product.analyticsDiscountPrice.toDouble() * count,
                                "RUB"
                            )
                        ),
                        count.toDouble()
                    )
                )
            )

            // The price is sent as a string here, unlike the numeric amount in the e-commerce
            // event.
            val params = mutableMapOf<String, Any?>(
                "item_name" to product.analyticsProductName,
                "item_id" to product.analyticsProductBitrixId,
                "price" to product.analyticsDiscountPrice.toString(),
                "item_category" to product.analyticsCategoryName
            )

            // Navigation params are merged after the product fields, so any key with the same name
            // replaces the product value.
            params.putAll(navigationLogger.getNavigationParams())

            reportCustomEvent(
                "remove_from_cart",
                params.toMap()
            )
        }
    }
}
