/*
 * Wraps one untyped target behind several RxJava functional interfaces and a view matcher. Each
 * entry point casts the target to the type it expects, so the caller must pair the target with the
 * interface it uses; a mismatch throws ClassCastException only when that method runs. In the
 * single-argument apply, arity picks how the result is cast.
 */
package app.user

import android.view.View
import app.basket4.BasketAction
import app.lambdas.MappingLambda
import app.payment.PayForOrderResult
import app.searchresult.ProductListComposable
import app.trace.ViewMatchers
import basket.interactor.BasketStateCombiner
import checkout2.CheckoutEffect
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import input.InputResult
import paging.ResultMapper
import pickup.PickupAction

internal class FunctionAdapter(
    private val target: Any,
    private val arity: Int,
) : Action, ViewMatchers.ViewMatcher, Function<Any?, Any?>,
    BiFunction<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The target must be a UserSessionRepository; running the action logs the session out.
     */
    override fun run() {
        (target as UserSessionRepository).logout()
    }

    /**
     * The target must be an array of Class objects; the view matches if it is an instance of any
     * of them. An empty array, or a null view, gives false.
     */
    override fun matches(view: View?): Boolean {
        for (cls in target as Array<*>) {
            if ((cls as Class<*>).isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Arity 2 to 6 each choose a cast, and arity 6 expects a ResultMapper target instead. Any
     * other value, for example 0 or 7, falls through to a PayForOrderResult cast.
     */
    override fun apply(obj: Any?): Any? {
        return when (arity) {
            2 -> (target as MappingLambda).invoke(obj) as CheckoutEffect
            3 -> (target as MappingLambda).invoke(obj) as MutableList<*>
            4 -> (target as MappingLambda).invoke(obj) as InputResult
            5 -> (target as MappingLambda).invoke(obj) as PickupAction
            6 -> (target as ResultMapper).invoke(obj) as BasketAction
            else -> (target as MappingLambda).invoke(obj) as PayForOrderResult
        }
    }

    override fun apply(obj1: Any?, obj2: Any?): Any? = (target as ProductListComposable).invoke(obj1, obj2)

    override fun apply(obj1: Any?, obj2: Any?, obj3: Any?): Any? = (target as BasketStateCombiner).invoke(obj1, obj2, obj3)
}
