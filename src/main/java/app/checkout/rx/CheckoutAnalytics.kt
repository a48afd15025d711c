package app.checkout.rx

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.checkout.model.CheckoutState
import recipient.ReceiverInfo
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import suggestion.Order

/** The checkout opened (CheckoutActor): Firebase "begin_checkout", with the product when one is preordered. */
fun AnalyticsTracker.onCheckoutStarted(product: PreorderProduct?, receiver: ReceiverInfo) {
    logFirebaseEvent(bundleOf("item_id" to product?.productId, "checkout" to if (product != null) "preorder" else "default"), "begin_checkout")
}

/** An order placed from the checkout (CheckoutActor): Firebase "purchase" with the order, its total and the delivery group. */
fun AnalyticsTracker.onStageCheckout(checkout: CheckoutState, order: Order) {
    logFirebaseEvent(
        bundleOf(
            "transaction_id" to order.id,
            "value" to order.amount?.total,
            "currency" to "RUB",
            "shipping_tier" to checkout.shippingTier(),
            "checkout" to checkout.checkoutInfo().value,
        ),
        "purchase"
    )
}
