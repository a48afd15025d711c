/*
 * Lets one class serve as a single-argument function for several call sites. methodId, fixed at
 * construction, selects which delegate type is called and what type its result is cast to. As a
 * listener event, it hands the delegate's current state to the listener. A delegate or result of
 * the wrong type for the chosen id throws ClassCastException.
 */
package app.productcard

import address.search.ui.DispatchFunction
import android.location.LocationManager
import app.basket4.BasketAction
import app.galtano.callbacks.FilterActionHandler
import app.catalog.basket.ItemsSummary
import app.filters.FiltersFunction
import events.LifecycleOwnerHolder
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u_2
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import listeners.ListenerList
import paging2.PageLoadState
import qn.SelectReceiverUiState
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.quasavia.sdk.viewmodel.PaymentTinkoffPayViewModel
import statesnapshot.StateSnapshot

/**
 * Callback adapter that can be used with RxJava and other libraries.
 * It delegates the callback method to a target object, choosing the behaviour by [methodId].
 *
 * @property delegate The target object that will handle the callback method.
 */
class DelegatingCallback(@JvmField val delegate: Any, @JvmField val methodId: Int) : Function<Any, Any>,
    FunctionWithThrowable<Any, Any>,
    ListenerList.Event {
    /**
     * For example, methodId 3 calls a FilterActionHandler and requires a PageLoadState back. Ids 0
     * and 1 use the same delegate type but expect different results. Any id other than 0 to 8,
     * including negatives, falls to the else branch.
     */
    override fun apply(p0: Any): Any {
        return when (methodId) {
            0 -> (delegate as FiltersFunction).invoke(p0) as Boolean
            1 -> (delegate as FiltersFunction).invoke(p0) as AuthIssueResponse
            2 -> (delegate as FilterActionHandler).invoke(p0) as SingleSource<*>
            3 -> (delegate as FilterActionHandler).invoke(p0) as PageLoadState
            4 -> (delegate as FiltersFunction).invoke(p0) as BasketAction
            5 -> (delegate as FilterActionHandler).invoke(p0) as BasketAction
            6 -> (delegate as DispatchFunction).invoke(p0) as SelectReceiverUiState
            // Here the delegate is passed as an argument to a static helper instead of being
            // called directly.
            7 -> PaymentTinkoffPayViewModel.b(p0, delegate as (Any?) -> Any?)
            8 -> u_2.a(delegate as u_2, p0 as LocationManager)
            else -> (delegate as DispatchFunction).invoke(p0) as ItemsSummary
        }
    }

    /**
     * The state is read from the delegate at the moment the event is dispatched.
     */
    override fun invoke(p0: Any) {
        val carkEvents = delegate as StateSnapshot
        (p0 as LifecycleOwnerHolder.Listener).onStateChanged(
            carkEvents.state
        )
    }
}
