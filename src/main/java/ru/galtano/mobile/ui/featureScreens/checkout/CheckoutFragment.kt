/*
 * Shows the checkout screen in Compose and turns the view model's events into navigation,
 * snackbars and updates of shared activity state. Content maps the store's states through
 * CheckoutLambdaFunction(2) into a CheckoutUiState and passes it, with callbacks, to
 * PaymentContent. Most callbacks forward to view model methods, while close and pay send a loading
 * action straight to the store. handleEffect maps a CheckoutEvent to a navigation action, a
 * snackbar or an update of the activity-scoped EvroVexViewModel.
 */
package ru.galtano.mobile.ui.featureScreens.checkout

import mviext.toStateObservable
import app.checkout.mapping.CheckoutLambdaFunction
import checkout.navigation.PaymentContent
import checkout2.CheckoutAction as CheckoutWish
import checkout.navigation.CheckoutViewModel
import app.checkout.model.CheckoutUiState
import checkoutstate.CheckoutEvent
import app.evrovex.EvroVexViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs

@AndroidEntryPoint
class CheckoutFragment :
    Hilt_CheckoutFragment<CheckoutEvent, CheckoutViewModel>() {

    /**
     * viewModels() scopes this instance to the fragment, unlike activityViewModel below, which
     * other fragments of the activity can also reach.
     */
    override val viewModel: CheckoutViewModel by viewModels()

    /**
     * Scoped to the activity, so the same EvroVexViewModel instance is shared with other
     * fragments in that activity.
     */
    private val activityViewModel: EvroVexViewModel by activityViewModels()

    @Composable
    override fun Content() {
        // CheckoutUiState.DEFAULT is shown until the observable first emits; the cast throws
        // ClassCastException if the mapped value is not a CheckoutUiState.
        val value = viewModel.store.toStateObservable()
            .map { CheckoutLambdaFunction(2)(it) as CheckoutUiState }
            .subscribeAsState(CheckoutUiState.DEFAULT)
            .value
        // Each callback is remembered under its key, either the view model or this fragment, so
        // PaymentContent gets the same lambda instances across recompositions while that key is
        // unchanged; close sends SetCheckoutActionLoading(true) and pay sends
        // SetCheckoutActionLoading(false).
        PaymentContent(
            uiState = value,
            snackbarHostState = snackbarHost,
            onBackClick = remember(this) { { navigateBack() } },
            onPickupClick = remember(viewModel) { viewModel::navigateToSelectDelivery },
            onSbpClick = remember(viewModel) { viewModel::navigateToSelectPayment },
            onUseBonuses = remember(viewModel) { viewModel::useBonuses },
            onReceiverClick = remember(viewModel) { viewModel::navigateToSelectReceiver },
            onReloadCheckoutClick = remember(viewModel) { viewModel::refresh },
            onCloseClick = remember(this) { { viewModel.store.accept(CheckoutWish.SetCheckoutActionLoading(true)) } },
            onContinueButtonClick = remember(viewModel) { viewModel::handleContinueButtonClick },
            onPayClick = remember(this) { { viewModel.store.accept(CheckoutWish.SetCheckoutActionLoading(false)) } },
            onApplyCertificate = remember(viewModel) { viewModel::handleApplyCertificateClick },
            onChangeCertificateClick = remember(viewModel) { viewModel::handleChangeCertificateClick },
            onClearCertificate = remember(viewModel) { viewModel::handleClearCertificateClick },
            onTraceCheckoutLoaded = remember(viewModel) { viewModel::traceOnCheckoutLoaded }
        )
    }

    /**
     * Receiver selection opens with allowAddNew = true, and payment selection opens with
     * calledFromCheckout = true, so those screens know they were reached from checkout.
     */
    override fun handleEffect(effect: CheckoutEvent) {
        when (effect) {
            is CheckoutEvent.NavigateToSelectReceiver -> navigate(
                CheckoutFragmentDirections.actionFromCheckoutToSelectReceiver(
                    args = SelectReceiverArgs(allowAddNew = true)
                )
            )

            is CheckoutEvent.NavigateToSelectPayment -> navigate(
                CheckoutFragmentDirections.actionFromCheckoutToSelectPayment(
                    args = SelectPaymentArgs(calledFromCheckout = true)
                )
            )

            is CheckoutEvent.NavigateToSelectDelivery -> navigate(
                CheckoutFragmentDirections.actionFromCheckoutToSelectDelivery()
            )

            is CheckoutEvent.ShowCertificateError -> navigate(
                CheckoutFragmentDirections.actionFromCheckoutToCertNotApl()
            )

            is CheckoutEvent.ShowCardPayment -> {
                // The args carried by the event go unchanged to the card payment destination.
                navigate(
                    CheckoutFragmentDirections.actionCardPayment(effect.args)
                )
            }

            is CheckoutEvent.ShowSbpPayment -> {
                // As with card payment, the event's args pass straight to the SBP payment
                // destination.
                navigate(
                    CheckoutFragmentDirections.actionSbpPayment(effect.args)
                )
            }

            is CheckoutEvent.ShowSnackbar -> showSnackbar(
                effect.message,
                effect.type
            )

            is CheckoutEvent.UpdateState -> {
                // Storing the state in the activity-scoped view model keeps it available after
                // this fragment leaves, for the screen opened on ShowResource.
                activityViewModel.updateState(effect.state)
            }

            is CheckoutEvent.ShowResource -> {
                // The order is placed: its screen shows the order kept in the activity's view model.
                navigate(CheckoutFragmentDirections.actionFromCheckoutToZenriMex())
            }
        }
    }
}
