/*
 * Packs a captured receiver and argument into one zero-argument function, so a single class can
 * stand in for several click or effect lambdas. The integer kind picks the branch when the action
 * runs. Each branch casts owner and value to the types it expects, so a caller must pair each kind
 * with matching objects or the cast throws ClassCastException. Most branches forward value to a
 * function-typed owner. One branch builds and logs an add_payment_info analytics event from
 * checkout state, and the fallback branch removes a snackbar item.
 */
package app.ui.compose2

import app.locale.BundleFactory
import app.analytics.FirebaseAnalyticsProduct
import app.analytics.AnalyticsTracker
import app.checkout.state.CheckoutState
import app.basket2.BasketShelvesActions
import app.basket2.ProductCardBasketState
import app.user.AuthGrantType
import app.state3.ShopActionType
import app.snackbar.SnackbarItem
import app.snackbar.SnackbarItemsState
import app.filter2.SuggestFilter
import app.ui.list.RatingButtonUiModel

/** Zero-argument action; [kind] selects which piece of captured work runs. */
class CheckoutEventAction(
    val owner: Any,
    val kind: Int,
    val value: Any,
) : () -> Unit {
    /**
     * The suppression covers casts to function types: their parameter types are erased at runtime,
     * so only the function arity is checked at the cast, and a wrong argument type fails later,
     * when the function is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // (Type) -> Unit
            0 -> (owner as (SuggestFilter) -> Unit).invoke(value as SuggestFilter)
            1 -> (owner as (RatingButtonUiModel) -> Unit).invoke(value as RatingButtonUiModel)
            // Reports the add_payment_info event.
            2 -> {
                val state = owner as CheckoutState
                val analyticsTracker = value as AnalyticsTracker
                val isAuthorized = state.isAuthorized()
                val preorderProduct = state.preorderProduct
                val itemsSummary = state.itemsSummary
                // Authorized users get a one-element list from the cached preorder product detail,
                // with index 0 and disabled, or an empty list when the cache has no entry.
                // Otherwise each summary item becomes an enabled product with a 1-based index, so
                // the first item gets index 1.
                val items = if (isAuthorized) {
                    val product = analyticsTracker.productDetailCache.get("PREORDER_PRODUCT_KEY")?.let { detail ->
                        listOf(
                            FirebaseAnalyticsProduct(
                                product = detail,
                                quantity = preorderProduct?.quantity ?: 0,
                                currency = "RUB",
                                index = 0,
                                isEnabled = false,
                            )
                        )
                    }
                    product.orEmpty()
                } else {
                    itemsSummary?.items?.mapIndexed { index, item ->
                        FirebaseAnalyticsProduct(
                            product = item.product,
                            quantity = item.quantity,
                            currency = "RUB",
                            index = index + 1,
                            isEnabled = true,
                        )
                    } ?: emptyList()
                }
                val value = if (state.isAuthorized()) {
                    // Example: a discountPrice of 150.0 and quantity 2 give 300.0. A missing
                    // preorder product reports 0.0.
                    preorderProduct?.let { it.discountPrice * it.quantity } ?: 0.0
                } else {
                    // Falls back to 0.0 when there is no summary or when its total is null.
                    itemsSummary?.total?.toDouble() ?: 0.0
                }
                val coupon = if (state.isAuthorized()) {
                    // With a null preorderProduct this yields null, so the "" fallback
                    // below applies.
                    preorderProduct?.discountAmount()?.toString()
                } else {
                    itemsSummary?.discount
                }
                val firebaseLogger = analyticsTracker.firebaseLogger
                val couponCode = itemsSummary?.promoCode?.code
                val paymentMethod = state.paymentMethod?.type?.code
                val checkoutId = state.checkoutId().value
                val discount = coupon ?: ""
                val isFirstOrder = state.lastOrder?.order?.client?.isFirstOrder ?: false
                val isCertificate = state.certificate.isApplied
                val isBonuses = state.hasBonuses
                val isRocket = state.isRocket()
                // The items are bundled with the logger's configured currency, while the event's
                // own currency key is fixed to RUB.
                val eventBundle = BundleFactory.create(
                    "currency" to "RUB",
                    "items" to items.map { it.toBundle(firebaseLogger.settings.currency(), null) }.toTypedArray(),
                    "value" to value
                )
                // Joins the payment method code with flags. Example: code card with a certificate
                // and bonuses gives card;certificate;bonuses. With no method but a certificate,
                // the text starts with the separator, as ;certificate. With nothing set, it is
                // empty.
                val paymentType = buildString {
                    paymentMethod?.let { append(it) }
                    if (isCertificate) {
                        append(";certificate")
                    }
                    if (isBonuses) {
                        append(";bonuses")
                    }
                }
                // The coupon key carries the promo code, which may be null. The computed coupon
                // text goes under discount instead, as an empty string when absent.
                eventBundle.putString("coupon", couponCode)
                eventBundle.putString("payment_type", paymentType)
                eventBundle.putString("checkout", checkoutId)
                eventBundle.putString("discount", discount)
                eventBundle.putBoolean("is_first_order", isFirstOrder)
                eventBundle.putBoolean("is_rocket", isRocket)
                firebaseLogger.logEvent(eventBundle, "add_payment_info")
            }
            3 -> (owner as BasketShelvesActions).onProductActionClick(value as ProductCardBasketState)
            4 -> (owner as (AuthGrantType) -> Unit).invoke(value as AuthGrantType)
            5 -> (owner as (ShopActionType) -> Unit).invoke(value as ShopActionType)
            // Drops a snackbar item that is not the current one and recomposes.
            else -> {
                val item = owner as SnackbarItem
                val state = value as SnackbarItemsState
                // This branch also runs for any kind not listed above. removeAll drops every entry
                // equal to the item, not only the first. The recompose scope is invalidated only
                // when it is set.
                if (item != state.current) {
                    state.items.removeAll { it == item }
                    state.recomposeScope?.invalidate()
                }
            }
        }
    }
}
