/*
 * Reports one basket addition twice when invoked: as an AppMetrica e-commerce add-cart-item event
 * and as a custom "add_to_cart" event. The tracker supplies the AppMetrica logger and, through its
 * navigation logger, the screen parameters for the custom event.
 */
package app.analytics

import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommercePrice
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction

class AddToCartAction(
  private val tracker: AnalyticsTracker,
  private val product: ProductAnalyticAbstraction,
  private val quantity: Int,
) : () -> Unit {
  override fun invoke() {
    val metricaLogger = tracker.appMetricaLogger
    // The amount is the line total, not the unit price: a discount price of 150 with quantity 3
    // gives 450.0 RUB, while the quantity itself goes in as 3.0.
    val eventObject = ECommerceEvent.addCartItemEvent(
      ECommerceCartItem(
        AppMetricaLogger.createECommerceProduct(product),
        ECommercePrice(
          ECommerceAmount(product.analyticsDiscountPrice.toDouble() * quantity, "RUB")
        ),
        quantity.toDouble()
      )
    )
    AppMetricaLogger.sendECommerceEvent(eventObject)
    val map = mutableMapOf(
      Pair("item_name", product.analyticsProductName),
      Pair("item_id", product.analyticsProductBitrixId),
      Pair("price", product.analyticsDiscountPrice.toString()),
      Pair("item_category", product.analyticsCategoryName)
    )
    // Navigation parameters are merged after the product keys, so a navigation key with the same
    // name replaces the product value.
    map.putAll(metricaLogger.navigationLogger.getNavigationParams())
    metricaLogger.reportCustomEvent("add_to_cart", map.toMap())
  }
}
