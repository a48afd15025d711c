/*
 * Acts as one of several one-argument callbacks, chosen by the integer type fixed at construction.
 * The meaning of base and event, and what p1 must be, depend entirely on that type. Some branches
 * return a transformed value: a product list with one item's action loading cleared, a single
 * product passed through a transform, or an initial payment state. The rest perform a side effect
 * and return Unit: writing a state and notifying, running an action while a sheet is hidden,
 * logging analytics for basket items, or removing a queued request. The casts are unchecked, so a
 * mismatched base, event or p1 fails with ClassCastException.
 */
package app.productcard

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.analytics.trackProductAction
import app.basket2.BasketProductState
import app.checkout3.CheckoutSummary
import app.checkout3.PaymentMethodDomain
import basket.interactor.BasketInteractor
import app.payment.PaymentState
import app.product.actions.ProductStateEvent
import app.ui.requests.RequestQueue
import app.ui.requests.ViewRequestNode
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

// Shared implementation of several one-argument callbacks, selected by type.
internal final class ProductDetailViewModel(
    private val base: Any?,
    private val type: Int,
    private val event: Any?
) : (Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(p1: Any?): Any? {
        // The cast applied to base, event and p1 depends only on type, so each construction site
        // must pair its type with matching arguments.
        when (type) {
            0 -> {
                val productId = (event as ProductStateEvent.StopAnotherProductStateLoading).productId
                // Returns a new list of the same size and order; only items whose bkId equals the
                // event's productId are replaced, with action loading set to false.
                return (p1 as List<ProductCatalogStateful>).map {
                    if (productId == it.bkId) {
                        it.changeProductActionLoading(
                            it,
                            false
                        )
                    } else {
                        it
                    }
                }
            }

            // The state is written before the callback runs, so the callback and any reader of the
            // state see the same value p1.
            1 -> {
                (base as MutableState<Any?>).value = p1
                (event as (Any?) -> Unit).invoke(p1)
                return Unit
            }

            2 -> {
                // The action runs only when the sheet reports it is not visible; while it is still
                // visible, nothing happens.
                if (!(base as SheetState).isVisible) {
                    (event as () -> Unit).invoke()
                }
                return Unit
            }

            3 -> {
                val product = p1 as ProductCatalogStateful
                // The transform is applied only to the product whose bkId equals base; base may be
                // null, and Kotlin equality then matches a null bkId.
                return if (product.bkId == (base as String?)) {
                    (event as (ProductCatalogStateful) -> ProductCatalogStateful).invoke(
                        product
                    )
                } else {
                    product
                }
            }

            4 -> {
                // p1 supplies the checkout summary, base the list of payment methods and event the
                // preselected method.
                return PaymentState.PaymentInitial(
                    p1 as CheckoutSummary,
                    base as ArrayList<PaymentMethodDomain>,
                    event as PaymentMethodDomain
                )
            }

            5 -> {
                val items = base as List<BasketProductState>
                val basketInteractor = event as BasketInteractor
                // Logs one analytics event per basket item in list order, passing each item's own
                // index; an empty list logs nothing.
                for (productState in items) {
                    val basketItem = productState.item
                    val product = basketItem.product
                    trackProductAction(
                        basketInteractor.appAnalyticsManager,
                        product,
                        basketItem.index
                    )
                }
                return Unit
            }

            else -> {
                (base as RequestQueue).requests.remove(event as ViewRequestNode.Request)
                return Unit
            }
        }
    }
}
