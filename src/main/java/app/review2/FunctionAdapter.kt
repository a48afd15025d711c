/*
 * Adapts one captured object to several single-method interfaces (RxJava Function and BiFunction,
 * the OkHttp listener factory, a double mapping and a registry notification), so one instance can
 * be handed to any of these APIs. Each method casts target to the type it needs, and only the
 * one-argument apply reads selector.
 */
package app.review2

import colormath.ColorMath
import colormath.DoubleMapping
import colormath.TransferParams
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import listeners.ListenerRegistry
import okhttp3.Call
import okhttp3.EventListener
import outcome.ErrorResult
import paging.ResultMapper
import paging2.PagingRequestResult
import paging2.PagingResult
import player.PlaybackState
import player.PlayerEvents
import app.productcard.ActionMapper
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel
import app.shelf2.ShelfMiscComposable

class FunctionAdapter(
    val target: Any?,
    val selector: Int,
) : Function<Any, Any>, EventListener.Factory, BiFunction<Any, Any, Any>, DoubleMapping, ListenerRegistry.Notification {
    /**
     * Selector picks both the target's type and the result's expected type; a mismatch throws
     * ClassCastException, and any unlisted selector falls to the else branch.
     */
    override fun apply(t: Any): Any = when (selector) {
        0 -> (target as MultiCaseFunction).invoke(t) as PagingRequestResult<*>
        3 -> (target as MultiCaseFunction).invoke(t) as OAuthData
        4 -> (target as ResultMapper).invoke(t) as PagingResult<*>
        5 -> (target as MultiCaseFunction).invoke(t) as SingleSource<*>
        6 -> (target as MultiCaseFunction).invoke(t) as PagingRequestResult<*>
        7 -> (target as MultiCaseFunction).invoke(t) as SingleSource<*>
        8 -> (target as ActionMapper).invoke(t) as ErrorResult
        else -> PaymentSBPViewModel.b(t, target as Function1<*, *>)
    }

    override fun apply(t: Any, u: Any): Any =
        (target as ShelfMiscComposable).invoke(t, u) as Unit

    // the factory always hands out the wrapped listener
    override fun create(call: Call): EventListener =
        target as EventListener

    override fun evaluate(d: Double): Double =
        ColorMath.transfer(target as TransferParams, d)

    /**
     * Roles are reversed here: the incoming value is the listener and target is the state pushed
     * to it.
     */
    override fun invoke(o: Any?) {
        (o as PlayerEvents.Listener).onStateChanged(target as PlaybackState)
    }
}
