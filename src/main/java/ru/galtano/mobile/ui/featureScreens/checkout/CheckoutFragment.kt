package ru.galtano.mobile.ui.featureScreens.checkout

import rx.RxAdapter
import app.checkout.mapping.CheckoutLambdaFunction
import callbacks.FragmentCallback
import app.productcard.SwitchCallback
import app.catalog.ui.ActionRunner
import checkout.PaymentContent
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

/**
 * Needed so Hilt can supply the view models created through viewModels() and activityViewModels().
 */
@AndroidEntryPoint
class CheckoutFragment :
    BaseFragment<CheckoutEvent, Nothing, CheckoutViewModel>() {

    override val viewModel: CheckoutViewModel by viewModels()

    /**
     * Scoped to the activity, so the same EvroVexViewModel instance is shared with other
     * fragments in that activity.
     */
    private val activityViewModel: EvroVexViewModel by activityViewModels()

    @Composable
    override fun Content() {
        // Rebuilt on each recomposition, but subscribeAsState ties the subscription to this
        // composition. DEFAULT is shown until the store first emits.
        val value = RxAdapter.toObservable(viewModel.store)
            .map(CheckoutLambdaFunction(2))
            .subscribeAsState(CheckoutUiState.DEFAULT)
            .value
        PaymentContent(
            uiState = value,
            snackbarHostState = snackbarHost,
            onDeliveryClick = remember(this) {
                FragmentCallback(this, 2)
            },
            onPickupClick = remember(viewModel) { viewModel::navigateToSelectDelivery },
            onSbpClick = remember(viewModel) { viewModel::navigateToSelectPayment },
            onUseBonuses = remember(viewModel) { viewModel::useBonuses },
            onReceiverClick = remember(viewModel) { viewModel::navigateToSelectReceiver },
            onReloadCheckoutClick = remember(viewModel) { viewModel::refresh },
            onCloseClick = remember(this) {
                SwitchCallback(this, 7)
            },
            onContinueButtonClick = remember(viewModel) { viewModel::handleContinueButtonClick },
            onPayClick = remember(this) {
                ActionRunner(this, 5)
            },
            onApplyCertificate = remember(viewModel) { viewModel::handleApplyCertificateClick },
            onChangeCertificateClick = remember(viewModel) { viewModel::handleChangeCertificateClick },
            onClearCertificate = remember(viewModel) { viewModel::handleClearCertificateClick },
            onTraceCheckoutLoaded = remember(viewModel) { viewModel::traceOnCheckoutLoaded }
        )
    }

    override fun handleEffect(effect: CheckoutEvent) {
        when (effect) {
            is CheckoutEvent.NavigateToSelectReceiver -> navigate(
                CheckoutFragmentDirections.actionFromCheckoutToSelectReceiver(
                    args = SelectReceiverArgs(useAnimation = true)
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
                // effect.args is passed to the destination unchanged.
                navigate(
                    CheckoutFragmentDirections.actionCardPayment(effect.args)
                )
            }

            is CheckoutEvent.ShowSbpPayment -> {
                navigate(
                    CheckoutFragmentDirections.actionSbpPayment(effect.args)
                )
            }

            is CheckoutEvent.ShowSnackbar -> showSnackbar(
                effect.message,
                effect.type
            )

            is CheckoutEvent.UpdateState -> {
                // Forwards the state to the activity-scoped model, so it is still there after this
                // fragment is popped.
                activityViewModel.updateState(effect.state)
            }

            is CheckoutEvent.ShowResource -> {
                // The effect's contents are not read; every ShowResource leads to the same error
                // destination.
                navigate(CheckoutFragmentDirections.actionFromCheckoutToError())
            }
        }
    }
}
