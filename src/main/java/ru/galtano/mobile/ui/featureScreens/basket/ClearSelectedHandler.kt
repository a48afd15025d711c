/*
 * Reports a begin_checkout ecommerce event to AppMetrica through the tracker's dispatchAction for
 * a list of basket product states, then sends the store an OpenProductCard wish. The private
 * helper builds the event in two forms: a standard ecommerce order made of cart items, and a
 * custom event whose parameters are keyed by each product's analyticsProductBitrixId.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.analytics.AnalyticsTracker
import app.analytics.AppMetricaLogger
import app.basket2.BasketProductState
import app.basket4.BasketWish
import app.catalog.basket.BasketItem
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder

internal class ClearSelectedHandler(private val viewModel: BasketViewModel) : (List<BasketProductState>) -> Unit {
    override fun invoke(items: List<BasketProductState>) {
        viewModel.analytics.dispatchAction {
            trackBeginCheckout(viewModel.analytics, items.map { it.item })
        }
        viewModel.store.accept(BasketWish.OpenProductCard)
    }
}

/**
 * begin_checkout to AppMetrica (this handler was the only user of DispatchingAction2's kind 5, moved here). An item's
 * price is its product's price (one unit); the event's parameters carry it times the quantity.
 */
private fun trackBeginCheckout(tracker: AnalyticsTracker, items: List<BasketItem>) {
    val appMetricaLogger = tracker.appMetricaLogger
    val cartItems = items.map { item ->
        ECommerceCartItem(
            AppMetricaLogger.createDomainECommerceProduct(item.product),
            AppMetricaLogger.createRubPrice(item.product.discountPrice),
            item.quantity.toDouble()
        )
    }
    // The order id is the fixed string "none", so every begin_checkout order reported here carries
    // that same id.
    val event = ECommerceEvent.beginCheckoutEvent(ECommerceOrder("none", cartItems))
    AppMetricaLogger.sendECommerceEvent(event)
    // If two items share an analyticsProductBitrixId, associateBy keeps only the later one, so the
    // custom event can have fewer entries than there are cart items.
    val params = items.associateBy({ it.product.analyticsProductBitrixId }) { item ->
        val product = item.product
        mapOf(
            "item_name" to product.analyticsProductName,
            "item_id" to product.analyticsProductBitrixId,
            "item_category" to product.analyticsCategoryName,
            "price" to (item.product.discountPrice * item.quantity).toString()
        )
    }
    appMetricaLogger.reportCustomEvent("begin_checkout", params)
}
