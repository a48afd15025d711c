package app.ui.lambdas3

import app.analytics.AnalyticsTracker
import app.certificate.checkout.CertificateCheckoutState
import app.certificate.checkout.CheckoutNavigation
import app.certificate.checkout.Event2
import app.dispatch.CheckoutPresenter
import app.user.UserSessionRepository
import androidx.lifecycle.SavedStateHandle
import ui.BaseViewModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CertificateCheckoutViewModel(
    savedState: SavedStateHandle,
    val reducer: CertificateCheckoutReducer,
    userInteractor: UserSessionRepository,
    val orderRepository: CheckoutPresenter,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel<CheckoutNavigation>(savedState) {

    /**
     * Each access returns a new read-only wrapper over the same reducer flow.
     */
    val state: StateFlow<CertificateCheckoutState>
        get() = reducer.state.asStateFlow()

    /**
     * Seeds the auth flag synchronously so the first state already has it, then follows later
     * changes. addDisposable holds the subscription.
     */
    init {
        reducer.onEvent(Event2.LoadingChanged(userInteractor.isAuthorized()))
        addDisposable(
            userInteractor.observeAuthorized().subscribe(
                Consumer { isAuthorized -> reducer.onEvent(Event2.LoadingChanged(isAuthorized)) }
            )
        )
    }
}
