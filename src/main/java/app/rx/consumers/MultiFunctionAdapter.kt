/*
 * Adapts one target object to several single-method interfaces: apply dispatches on kind,
 * transform evaluates a two-piece curve from TransferParams, invoke forwards a StateSnapshot to a
 * listener, and test checks an impression against a campaign's time window. Each method casts
 * target to the type it expects, so a target of the wrong type throws ClassCastException.
 */
package app.rx.consumers

import android.location.LocationManager
import app.lazygrid.ErrorResultFunction
import campaign.CampaignComponent
import colorspace.DoubleTransform
import colorspace.TransferParams
import composeui.ActionHandler
import impressions.ImpressionItem
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import lifecycle.LifecycleOwnerHolder
import listeners.ListenerDispatcher
import ru.quasavia.sdk.viewmodel.PaymentTinkoffPayViewModel
import state.StateSnapshot

// One object serving several small functional interfaces; each caller uses the one it needs
class MultiFunctionAdapter(
    val target: Any,
    val kind: Int // selects the call made by apply()
) : Function<Any, Any?>, Predicate<Any>, FunctionWithThrowable<Any, Any?>, DoubleTransform, ListenerDispatcher.Event<Any> {

    /**
     * Kind 1 and any unlisted value fall to else, which treats target as an ActionHandler just
     * like kind 0.
     */
    override fun apply(t: Any): Any? = when (kind) {
        0 -> (target as ActionHandler).invoke(t)
        2 -> (target as ErrorResultFunction).invoke(t)
        3 -> PaymentTinkoffPayViewModel.d(t, target as Function1<*, *>)
        4 -> r_2.a(target as r_2, t as LocationManager)
        else -> (target as ActionHandler).invoke(t)
    }


    override fun transform(x: Double): Double {
        val params = target as TransferParams
        val b = params.b
        val c = params.c
        val d = params.d
        val e = params.e
        val f = params.f
        val g = params.g
        val power = params.a
        // Example with a = 2, b = 1, c = 0, d = 1, e = 0.5, f = g = 0: x = 4 reaches e * d and
        // gives sqrt(4) = 2, while x = 0.25 takes the linear branch and gives 0.25.
        if (x >= e * d) {
            return (Math.pow(x - f, 1.0 / power) - c) / b
        } else {
            return (x - g) / d
        }
    }

    override fun invoke(listener: Any) {
        val snapshot = target as StateSnapshot
	    (listener as LifecycleOwnerHolder.Owner).onStateChanged(snapshot.state, snapshot.active)
    }

    override fun test(value: Any): Boolean {
        val ca = target as CampaignComponent
        val imp0 = value as ImpressionItem
        // With ignoreWindow set, any impression passes, whatever its payload type.
        if (ca.options.ignoreWindow) return true
        val clock = ca.clock
        val start: Long
        val end: Long
        if (imp0.payloadType() == ImpressionItem.PayloadType.VANILLA_PAYLOAD) {
            start = imp0.vanillaPayload().start()
            end = imp0.vanillaPayload().end()
        } else if (imp0.payloadType() == ImpressionItem.PayloadType.EXPERIMENTAL_PAYLOAD) {
            start = imp0.experimentalPayload().start()
            end = imp0.experimentalPayload().end()
        } else {
            return false
        }
        val now = clock.now()
        // Both bounds are exclusive, so now equal to start or end fails.
        return now > start && now < end
    }

}
