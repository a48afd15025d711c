/*
 * Sends one purchase record to Firebase and then to AppMetrica when the object is invoked. The
 * constructor holds the checkout state, the tracker that supplies the loggers, and the total,
 * transaction id and city. invoke reads them all in one pass. Firebase items come either from a
 * single preorder product or from the basket lines. Nothing at all is sent unless the basket
 * summary exists and has items. After the Firebase event, the matomoAnalyticsLogger session is
 * ended, and then AppMetrica gets an e-commerce purchase and a custom event, both built from the
 * basket lines.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.shared.MiscUtils
import app.checkout.model.CheckoutState
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import utils.orZero

/**
 * Implements () -> Unit, so callers fire the event by calling the instance as a function;
 * constructing it sends nothing.
 */
class PurchaseEvent(
    private val order: CheckoutState,
    private val components: AnalyticsTracker,
    private val orderTotal: Double?,
    private val transactionId: String,
    private val userCity: String
) : () -> Unit {

    override fun invoke() {
        val isPreorder = order.isPreorder()
        val orderPreorder = order.preorderProduct
        val orderToAnalytics = order.itemsSummary

        // For a preorder the list holds at most one product, looked up by the fixed key, with
        // quantity 0 when the preorder data is missing, and 0 and false as its last arguments; a
        // failed lookup gives no items. Otherwise every basket line is mapped, with index + 1 and
        // true, so the third line gets 3.
        val firebaseProducts = if (isPreorder) {
            components.sharedProductManager.getProduct("PREORDER_PRODUCT_KEY")?.let { preorderProduct ->
                listOf(
                    FirebaseAnalyticsProduct(preorderProduct, orderPreorder?.quantity.orZero(), "RUB", 0, false)
                )
            } ?: emptyList()
        } else {
            orderToAnalytics?.items?.mapIndexed { index, basketItem ->
                FirebaseAnalyticsProduct(basketItem.product, basketItem.quantity, "RUB", index + 1, true)
            } ?: emptyList()
        }

        // Preorders take the discount from the preorder product and other orders from the basket
        // summary; both end up as strings for the bundle.
        val discount = if (order.isPreorder()) orderPreorder?.totalDiscount().toString() else orderToAnalytics?.discountAmount

        // Gates both Firebase and AppMetrica: a preorder whose basket summary is null or empty
        // sends nothing, even though firebaseProducts was already built.
        if (orderToAnalytics != null && orderToAnalytics.items.isNotEmpty()) {
            val firebaseLogger = components.firebaseLogger
            val coupon = orderToAnalytics.promoCode.code
            // Each delivery variant exposes its own deliveryCost; no delivery gives null, which
            // later keeps shipping out of the bundle.
            val shipping = when (val delivery = order.delivery()) {
                is CourierDelivery -> delivery.deliveryCost
                is CourierOption -> delivery.deliveryCost
                is PickupSelection -> delivery.deliveryCost
                null -> null
            }
            val checkoutId = order.checkoutInfo().value
            // The order counts as first only when every link in the chain is present and the flag
            // is true; any missing link gives false.
            val isFirstOrder = order.lastOrderInfo?.lastOrder?.order?.isFirstOrder == true
            val isRocket = order.isRocket()

            // Every item bundle is stamped with the current Firebase screen name and the basket
            // promo code.
            val bundle = bundleOf(
                "items" to firebaseProducts.map { product ->
                    product.toBundle(firebaseLogger.navigationLogger.screenName, coupon)
                }.toTypedArray()
            )
            // The numeric fields value and shipping are written only when known, so an unknown
            // amount is omitted rather than sent as 0.
            if (orderTotal != null) {
                bundle.putDouble("value", orderTotal)
            }
            MiscUtils.putNonEmptyString("currency", "RUB", bundle)
            MiscUtils.putNonEmptyString("coupon", coupon, bundle)
            if (shipping != null) {
                bundle.putDouble("shipping", shipping)
            }
            MiscUtils.putNonEmptyString("transaction_id", transactionId, bundle)
            MiscUtils.putNonEmptyString("checkout", checkoutId, bundle)
            // A null discount is passed on as an empty string.
            MiscUtils.putNonEmptyString("discount", discount ?: "", bundle)
            bundle.putBoolean("is_first_order", isFirstOrder)
            bundle.putBoolean("is_rocket", isRocket)

            // The Firebase event is logged before the session is ended, so it is sent within that
            // session.
            firebaseLogger.logEvent(bundle, "purchase")
            firebaseLogger.matomoAnalyticsLogger.destroySession()

            // AppMetrica e-commerce purchase event
            val appMetricaLogger = components.appMetricaLogger
            // The payment type name and the shipping tier go into the AppMetrica payload as they
            // are and may be null.
            val isBonusPayment = order.useBonuses
            val paymentMethod = order.paymentMethod?.type?.name
            val deliveryMethodName = order.shippingTier()

            // AppMetrica always receives the basket items, even for a preorder, each with its line
            // total and quantity. The custom event below keys items by bitrix id, so lines sharing
            // an id keep only the last one. Its price is price times quantity; for example, 250
            // with quantity 2 gives 500.
            AppMetricaLogger.sendECommerceEvent(
                ECommerceEvent.purchaseEvent(
                    ECommerceOrder(
                        transactionId, orderToAnalytics.items.map { product ->
                            ECommerceCartItem(
                                AppMetricaLogger.createDomainECommerceProduct(product.product),
                                AppMetricaLogger.createRubPrice(product.discountedAmount * product.quantity),
                                product.quantity.toDouble()
                            )
                        }
                    ).apply {
                        // The payload attaches city, bonus use, delivery and payment to the order
                        // as string values.
                        setPayload(
                            mapOf(
                                "city" to userCity,
                                "isBonusPayment" to isBonusPayment.toString(),
                                "delivery" to deliveryMethodName,
                                "payment" to paymentMethod
                            )
                        )
                    }
                )
            )

            // AppMetrica custom purchase event, items keyed by product id
            appMetricaLogger.reportCustomEvent(
                "purchase",
                mapOf(
                    "transaction_id" to transactionId,
                    "items" to orderToAnalytics.items.associate { product ->
                        product.product.analyticsProductBitrixId to mapOf(
                            "item_name" to product.product.analyticsProductName,
                            "item_id" to product.product.analyticsProductBitrixId,
                            "item_category" to product.product.analyticsCategoryName,
                            "price" to (product.discountedAmount * product.quantity).toString()
                        )
                    }
                )
            )
        }
    }
}
