/*
 * Adapts one stored target to RxJava's Function, a change-listener callback and a
 * throwing-function interface. The constructor fixes a target and a numeric mode, and apply uses
 * the mode to choose how to cast and call the target. accept ignores the mode and always forwards
 * to the target as a ChangeNotifier.Listener. A target or input of the wrong type for its mode
 * fails at runtime with ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.actions

import android.app.usage.UsageStatsManager

import auth.OAuthHelper
import app.basket4.BasketAction
import app.basket4.BasketActionFactory
import app.brisatec.TransactionsEffect
import app.callbacks.ChangeEvent
import app.callbacks.ChangeNotifier
import app.callbacks.ValueConsumer
import app.checkout.rx.BasketUpdateFunction
import checkout2.CheckoutEffect
import app.core.LoadResult
import app.core2.ResultState
import app.mapping.ResultMappers
import app.network.HttpErrorMapper

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.G2_2
import io.appmetrica.analytics.impl.i2_2
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import ru.quasavia.sdk.api.QuasaviaApi

class FunctionAdapter(val target: Any?, val mode: Int) :
    Function<Any, Any>, ValueConsumer<Any>, FunctionWithThrowable<Any, Any> {

    override fun accept(t: Any) {
        (target as ChangeNotifier.Listener).onChanged(t as ChangeEvent)
    }

    /**
     * Modes 0 to 11 other than 4 each expect one target type. Mode 4 and any other value fall to
     * else, which expects a ResultMappers target and casts its result to TransactionsEffect.
     */
    override fun apply(t: Any): Any = when (mode) {
        0 -> (target as ActionDispatcher).invoke(t) as SingleSource<*>
        1 -> (target as ResultMappers).invoke(t) as SingleSource<*>
        2 -> (target as BasketUpdateFunction).invoke(t) as CheckoutEffect
        // Mode 3 never calls the target. It reads resources from the helper, maps the Throwable
        // with them, and wraps the result in LoadResult.Error.
        3 -> LoadResult.Error(
            HttpErrorMapper.map(t as Throwable, (target as OAuthHelper).resourceProvider.resources)
        )
        5 -> (target as ResultMappers).invoke(t) as Boolean
        6 -> G2_2.b(target as i2_2, t as UsageStatsManager)
        7 -> (target as ResultMappers).invoke(t) as List<*>
        8 -> (target as BasketActionFactory).invoke(t) as BasketAction
        9 -> (target as ActionDispatcher).invoke(t) as ResultState<*>
        // Mode 10 passes the input first and the target second, cast to a one-argument function.
        10 -> QuasaviaApi.a(t, target as Function1<Any?, Any?>)
        11 -> (target as ResultMappers).invoke(t) as SingleSource<*>
        else -> (target as ResultMappers).invoke(t) as TransactionsEffect
    }
}
