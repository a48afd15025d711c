package app.otp

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.catalog.basket.PagingState
import basket.interactor.BasketInteractor
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction

/**
 * Function object shared by two callbacks; [kind] selects the behaviour.
 *
 *  - [OBSERVE]: registers a [KeyboardVisibilityListener] for the [View] in [second]
 *    on the [ViewTreeObserver] in [first] and returns a [ListenerDisposable]
 *    that owns the registration.
 *
 *  - any other value: marks the product of the [PagingState] in [second] as
 *    [LocalProductState.ADDED_TO_CART] in the [BasketInteractor] in [first] and
 *    reports the [ProductAnalyticAbstraction] in [third] to analytics.
 */
class ActionLambda(
    /** First captured value; interpretation depends on [kind] */
    val first: Any,
    /** Second captured value; interpretation depends on [kind] */
    val second: Any,
    /** Third captured value; interpretation depends on [kind] */
    val third: Any,
    /** Selects which behaviour is executed when this lambda is invoked */
    val kind: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // The casts of first, second and third depend on kind, so a value of the wrong type for
        // the chosen kind throws ClassCastException.
        when (kind) {
            OBSERVE -> {
                val observer = (first as ViewTreeObserver)
                val listener = KeyboardVisibilityListener(
                    second as View,
                    third as MutableState<*>
                ).also {
                    // The listener is added before the disposable is built, so the
                    // ListenerDisposable holds the observer and the exact listener that was
                    // registered.
                    observer.addOnGlobalLayoutListener(it)
                }
                return ListenerDisposable(observer, listener)
            }
            else -> {
                with(first as BasketInteractor) {
                    val pagingState = second as PagingState
                    val product = third as ProductAnalyticAbstraction
                    // The product state is keyed by the paging state's count as a string, so a
                    // count of 42 gives the key "42".
                    productsStateManagerRef.addProductState(
                        pagingState.count.toString(),
                        LocalProductState.ADDED_TO_CART
                    )

                    // Analytics is reported only after the basket state has been recorded.
                    AnalyticsTracker.trackAddToCart(appAnalyticsManager, product)
                }
            }
        }

        // The basket branch always yields Unit.
        return Unit
    }

    companion object {
        /** Discriminator used to mean 'observe' */
        private const val OBSERVE = 0
    }
}
