/*
 * Adapter that implements several callback interfaces by casting the wrapped object to the type
 * each method needs. The five-argument apply forwards to a PreorderCheckoutCombiner, the
 * one-argument apply picks a mapper by the integer selector, and onBundle forwards to a
 * BundleForwarder's target. If the wrapped object does not match the method called, the cast
 * throws ClassCastException at call time.
 */
package app.checkout.rx

import android.os.Bundle
import app.bundle.BundleForwarder
import app.bundle.BundleListener
import app.catalog.basket.ItemsSummary
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderInfo
import app.checkout.summary.CheckoutSummary
import app.checkout3.PaymentMethodList
import app.eventpage.CatalogMapFunction
import app.handlers.UiEventMapper
import app.lambdas.ActionLambda
import app.mapping.ValueMapper
import recipient.ReceiverInfo
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository

class FunctionAdapter(
    private val t: Any,
    private val r: Int,
) : Function5<Any, Any, Any, Any, Any, Any>, Function<Any, Any>, ValueMapper, BundleListener {
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: Any,
        t5: Any,
    ): Any {
        // The arguments are cast in order to the combiner's parameter types; the Pair cast does
        // not check its type arguments.
        return (t as PreorderCheckoutCombiner).invoke(
            t1 as ItemsSummary,
            t2 as ReceiverInfo,
            t3 as CheckoutSummary,
            t4 as LastOrderInfo,
            t5 as Pair<CheckResult, PaymentMethodList>,
        )
    }
    /**
     * Selector 3 returns the value unchanged. Selectors 1 and 5 call the CatalogMapFunction
     * directly, and any other value (for example 0 or 6) passes the same mapper through
     * ProductsRepository.applyMapping.
     */
    override fun apply(value: Any): Any =
        when (r) {
            1 -> (t as CatalogMapFunction).invoke(value)
            2 -> (t as ActionLambda).invoke(value)
            3 -> value

            4 -> (t as UiEventMapper).invoke(value)
            5 -> (t as CatalogMapFunction).invoke(value)
            else -> ProductsRepository.applyMapping(t as CatalogMapFunction, value)

        }

    /**
     * The bundle is passed on to the forwarder's target rather than handled here.
     */
    override fun onBundle(bundle: Bundle) {
        (t as BundleForwarder).target.onBundle(bundle)
    }
}
