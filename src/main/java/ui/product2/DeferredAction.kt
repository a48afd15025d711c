/*
 * A zero-argument callback whose behaviour is chosen by kind, with first and second cast to the
 * types that kind expects. Kinds 0 to 4 each cast differently, and any other value is handled as a
 * share click. The caller must pair each kind with matching argument types, otherwise invoke
 * throws ClassCastException.
 */
package ui.product2

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsProduct
import app.checkout.CheckoutSummary
import app.common.doubleOrZero
import app.eventpage.EventPageActions
import app.eventpage.ProductViewState
import app.extensions.intOrZero
import app.media.LifecycleOwnerHolder
import app.pages.ConstructorPage
import app.productscreen.state.ProductScreenActions
import app.ui.sizing.AppStrings
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment

class DeferredAction(val first: Any?, val kind: Int, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Kind 0 calls the function in first with the catalog state in second.
            0 -> (first as (ProductCatalogStateful) -> Unit).invoke(second as ProductCatalogStateful)
            // Kind 1 pauses every holder in the map before running the callback in second.
            1 -> { val map = first as Map<Any, LifecycleOwnerHolder>; map.values.forEach(LifecycleOwnerHolder::pause); (second as () -> Unit).invoke() }
            // Kind 2 runs the callback first, then records the SMS input element view through the
            // fragment's analytics.
            2 -> run { (first as () -> Unit).invoke(); (second as AuthSmsInputFragment).appAnalyticsManager.trackElementView(AppStrings.smsInputElement) }
            3 -> { // logs the add_shipping_info event for the checkout
                val checkout = first as CheckoutSummary
                val tracker = second as AnalyticsTracker
                // Preorder checkouts report only the stored preorder product, while others report
                // every basket item with its 1-based position.
                val isPreorder = checkout.isPreorder()
                val preorderProduct = checkout.preorderProduct
                val itemsSummary = checkout.itemsSummary
                val ecommerceItems: List<FirebaseAnalyticsProduct> =
                    if (isPreorder)
                        tracker.sharedProductManager.get("PREORDER_PRODUCT_KEY")
                            ?.let {
                                listOf(FirebaseAnalyticsProduct(it, preorderProduct?.quantity.intOrZero(), "RUB", 0, false))
                            }
                            .orEmpty()
                    else itemsSummary?.items
                        ?.mapIndexed { i, basketItem ->
                            FirebaseAnalyticsProduct(basketItem.product, basketItem.quantity, "RUB", i + 1, true)
                        }
                        .orEmpty()
                // A preorder's value is discount price times quantity, so 1500.0 × 2 gives 3000.0;
                // with no preorder product the value is 0.
                val value = if (checkout.isPreorder()) preorderProduct?.let { it.discountPrice * it.quantity }.doubleOrZero() else itemsSummary?.total?.toDouble().doubleOrZero()
                // A preorder uses the product's total discount as text; otherwise the summary's
                // discount string is used, or empty text when it is absent.
                val discount = if (checkout.isPreorder()) preorderProduct?.totalDiscount.toString() else itemsSummary?.discount.orEmpty()
                val bundle = bundleOf(
                    "currency" to "RUB",
                    "items" to ecommerceItems.map { it.toBundle("checkout_delivery", itemsSummary?.couponInfo?.code) }.toTypedArray(),
                    "value" to value,
                )
                // These keys are added after bundleOf, and putString also accepts a null coupon.
                bundle.putString("coupon", itemsSummary?.couponInfo?.code)
                bundle.putString("shipping_tier", checkout.shippingTier())
                bundle.putString("checkout", checkout.checkoutInfo().value)
                bundle.putString("discount", discount)
                // This is false whenever any link in the last-order chain is null.
                bundle.putBoolean("is_first_order", checkout.lastOrderInfo?.lastOrder?.order?.isFirstOrder == true)
                bundle.putBoolean("is_rocket", checkout.isRocket())
                tracker.firebaseLogger.logEvent("add_shipping_info", bundle)
            }
            // Kind 4 does nothing when the block or its request is null; otherwise it forwards
            // content, path and method to the screen actions.
            4 -> (first as ConstructorPage.Element.Block?)?.request?.let { request -> (second as ProductScreenActions).onConstructorLinkClick(request.content, request.path, request.method) }
            else -> (first as EventPageActions).onShareClick((second as ProductViewState.Content).event)
        }
    }
}
