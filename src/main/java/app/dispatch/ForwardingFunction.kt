/*
 * Adapts a stored target to one-, two- and four-argument function interfaces and to task
 * callbacks, casting target to the type each entry point expects. For one-argument apply, kind
 * picks both the target type and the expected result type. Every kind without its own branch goes
 * through the SwitchMapper emptiness check. h handles a finished task: it resets stored state,
 * pushes experiment data and publishes rollout state, logging under the FirebaseRemoteConfig tag.
 * onComplete only runs a no-argument callback.
 */
package app.dispatch

import app.checkout.state.CheckResult
import app.checkout.state.LastOrderDomain
import app.combine.UiStateCombiner
import app.catalog.basket.ItemsSummary
import app.productcard.MultiFunctionHandler
import app.mapping.ResponseMapper
import app.mobile.callbacks.DomainMapperLambda
import app.productcard.ActionDispatcher
import mapping.SwitchMapper
import app.selectdelivery.SelectDeliveryUiState
import app.visibility.PaymentFeature

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingRegistrar

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

import kotlin.jvm.functions.Function0

import org.json.JSONException

import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse

class ForwardingFunction(val target: Any, val kind: Int) :
    Function<Any, Any>,
    i8.a_2<Any?, Any?>,
    Function4<Any, Any, Any, Any, Any>,
    i8.d_2<Any?>,
    BiFunction<Any, Any, Any>,
    r9.d_2<Any?> {

    override fun apply(o1: Any): Any {
        when (kind) {
            0 -> {
                val b1 = target as AddressSuggestionMapper
                // The result casts make a wrong kind and target pair fail here with
                // ClassCastException rather than later, further down the stream.
                return b1.invoke(o1) as CheckResult
            }
            2 -> {
                val b1 = target as ResponseMapper
                return b1.invoke(o1) as AuthIssueResponse.AuthIssueStatus
            }
            5 -> {
                val b1 = target as ResponseMapper
                return b1.invoke(o1) as ItemsSummary
            }
            6 -> {
                val b1 = target as ResponseMapper
                return b1.invoke(o1) as List<*>
            }
            7 -> {
                val b1 = target as DomainMapperLambda
                return b1.invoke(o1) as LastOrderDomain
            }
            8 -> {
                val b1 = target as ResponseMapper
                return b1.invoke(o1) as List<*>
            }
            11 -> {
                val b1 = target as ActionDispatcher
                return b1.invoke(o1) as PaymentFeature.PaymentInitial
            }
            else -> {
                val b1 = target as SwitchMapper
                return ProductsRepository.applyLibraryEmptinessCheck(b1, o1)
            }
        }
    }

    override fun a(o1: Any, o2: Any, o3: Any, o4: Any): SelectDeliveryUiState {
        val b1 = target as UiStateCombiner
        // Combines four latest values into one select-delivery screen state, and the cast rejects
        // any other result type.
        return b1.invoke(o1, o2, o3, o4) as SelectDeliveryUiState
    }

    override fun apply(o1: Any, o2: Any): Any {
        val b1 = target as MultiFunctionHandler
        return b1.invoke(o1, o2) as Int
    }

    override fun g(container: r9.u_2): Any? {
        return FirebaseMessagingRegistrar.a(target as r9.t_2, container)
    }

    override fun h(task: i8.i_2<Any?>): Boolean {
        val b1 = target as Ca.h
        var success = false
// When task.o() is false, nothing is changed and false is returned.
if (task.o()) {
    val d = b1.d
    // Each write happens while holding the monitor of the object being changed.
    synchronized(d) { d.c = i8.l_2.e(null) }
    val b = d.b
    synchronized(b) {
        b.a.deleteFile(b.b)
    }
    val configContainer = task.k() as com.google.firebase.remoteconfig.internal.b?
    if (configContainer != null) {
        val d1 = configContainer.d
        val b2 = b1.b
        if (b2 != null) {
            // Parse and update failures are only logged, so the rollout publishing below still
            // runs.
            try {
                b2.c(Ca.h.e(d1))
            } catch (e3: JSONException) {
                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e3)
            } catch (e4: l9.a_2) {
                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e4)
            }
        }
        val subscriptionsHandler = b1.l
        try {
            val rolloutsState = subscriptionsHandler.b.a(configContainer)
            // Each subscriber is notified through the executor in c, not on this thread. A Ca.j_2
            // thrown while building or dispatching the state ends the loop for every remaining
            // subscriber and is only logged.
            for (rolloutsStateSubscriber in subscriptionsHandler.d) {
                subscriptionsHandler.c.execute(
                    Ea.b(rolloutsStateSubscriber, 0, rolloutsState),
                )
            }
        } catch (publishException: Ca.j_2) {
            Log.w(
                "FirebaseRemoteConfig",
                (
                    "Exception publishing RolloutsState to subscribers." +
                        " Continuing to listen for changes."
                ),
                publishException,
            )
        }
    } else {
        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
    }
    // Reached even after a null result or a logged failure, so every task for which o() is true
    // reports true.
    success = true
}
        return success
    }

    override fun onComplete(task: i8.i_2<Any?>) {
        val b1 = target as Function0<*>
        // The task argument is ignored and only the callback runs.
        b1.invoke()
    }
}
