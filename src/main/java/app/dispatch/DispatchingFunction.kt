/*
 * Adapts one stored target to several callback interfaces. In apply, kind picks the type target is
 * cast to, target is invoked with the input, and the result type is checked. h, execute and
 * uploadBytes each expect target to have one fixed type. Kinds without their own branch, such as 1
 * or 4, fall to the CheckoutSummaryMapper list case.
 */
package app.dispatch

import app.actions3.DispatchingFunction1
import app.basket4.BasketAction
import app.catalog.basket.ItemsSummary
import app.errors.ParsedError
import app.handlers.CompositeActionHandler
import app.outcome.ErrorResult
import app.productcard.ComposerSlot
import app.summary.CheckoutSummary
import app.ui.screens.CheckoutSummaryMapper

import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DispatchingFunction(val target: Any, val kind: Int) :
    Function<Any, Any>,
    Z6.b.a_2<Any?>,
    i8.a_2<Any?, Any?> {

    fun uploadBytes(bytes: ByteArray) {
        // The same target must also be an R6.u_2, because the event is handed to it through that
        // second cast.
        val uploader = target as O6.h
        val event = O6.a_2(bytes, O6.e_2.DEFAULT, null)
        (uploader as R6.u_2).a(event, ComposerSlot(2))
    }

    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                val b1 = target as FormField
                b1.invoke(o) as SingleSource<*>
            }
            2 -> {
                val b1 = target as CompositeActionHandler
                b1.invoke(o) as List<*>
            }
            3 -> {
                val b1 = target as CheckoutSummaryMapper
                b1.invoke(o) as ItemsSummary
            }
            5 -> {
                val b1 = target as CheckoutSummaryMapper
                b1.invoke(o) as CheckoutSummary
            }
            6 -> {
                val b1 = target as DispatchingFunction1
                b1.invoke(o) as BasketAction
            }
            7 -> {
                val b1 = target as ParsedError
                // Ignores the input and emits the stored error once, wrapped as a failure.
                Observable.just(ErrorResult.Failed(b1))
            }
            else -> {
                val b1 = target as CheckoutSummaryMapper
                b1.invoke(o) as List<*>
            }
        }
    }

    override fun h(task: i8.i_2<Any?>): Any? {
        val b1 = target as Runnable
        // The Runnable runs synchronously before h returns i8.l_2.e(null), so any exception it
        // throws reaches the caller.
        b1.run()
        return i8.l_2.e(null)
    }

    override fun execute(): Any? {
        return (target as Y6.c_2).e()
    }
}
