/*
 * Adapter that serves as an Rx mapping function, a deferred-value callback and a double transform.
 * Each method casts the wrapped object to the type it needs, so one instance is meant for the
 * single role that matches that object.
 */
package app.checkout.rx

import app.cache.ProviderHolder
import app.dispatch.ActionInvoker
import app.checkout.state.LastOrderDomain
import app.checkout.state.LastOrderInfo
import app.curves.DoubleTransform
import app.curves.RangedCurve
import app.deferred.DeferredValue
import app.deferred.ValueProvider
import app.productcard.ProductDataMapper
import io.reactivex.functions.Function

class MappingFunction(
    private val t: Any,
    private val r: Int,
) : Function<Any, Any>, DeferredValue.Callback, DoubleTransform {
    /**
     * Selectors 2 and 3 and any unlisted value run the ProductDataMapper, 4 runs an ActionInvoker,
     * and 0 ignores its input and wraps the held LastOrderDomain in a LastOrderInfo.
     */
    override fun apply(value: Any): Any =
        when (r) {
            2 -> (t as ProductDataMapper).invoke(value)
            3 -> (t as ProductDataMapper).invoke(value)
            4 -> (t as ActionInvoker).invoke(value)

            0 -> LastOrderInfo(lastOrder = (t as LastOrderDomain))
            else -> (t as ProductDataMapper).invoke(value)

        }

    /**
     * Copies the provider's current value into the ProviderHolder's value field.
     */
    override fun onAvailable(provider: ValueProvider) {
        (t as ProviderHolder).value = provider.get()
    }

    // Applies the curve and clamps the result to the curve's range.
    override fun transform(value: Double): Double {
        val rangedCurve = t as RangedCurve
        // For example, a curve output of 1.4 with range 0.0 to 1.0 becomes 1.0. coerceIn throws
        // IllegalArgumentException if min is greater than max.
        return rangedCurve.curve.transform(value).coerceIn(rangedCurve.min, rangedCurve.max)
    }
}
