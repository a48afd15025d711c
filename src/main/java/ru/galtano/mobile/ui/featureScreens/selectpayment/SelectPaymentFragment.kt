/*
 * Shows the payment-selection screen in Compose and turns view-model output into navigation. The
 * view model's events stream is mapped to SelectPaymentUiState for PaymentScreen, and user actions
 * go back to view-model methods passed as callbacks. One-off SelectPaymentEvent values arrive in
 * handleSingleEvent, which navigates or shows a snackbar.
 */
package ru.galtano.mobile.ui.featureScreens.selectpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.selectpayment.ActionFromSelectPaymentToSelectReceiver
import app.selectpayment.PaymentScreenKt
import paymentui.SelectPaymentArgs
import app.selectpayment.SelectPaymentUiState
import paymentui.toUiState
import io.reactivex.Observable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs

@AndroidEntryPoint
class SelectPaymentFragment : Hilt_SelectPaymentFragment<SelectPaymentEvent, SelectPaymentViewModel>() {

    //region ~ Arguments
    private val navArgs: SelectPaymentArgs by navArgs()
    // endregion

    override val viewModel: SelectPaymentViewModel by viewModels()

    @Composable
    override fun Content() {
        // Until the stream emits, the screen gets SelectPaymentUiState.EMPTY. Each emission is
        // converted with toUiState, which is given the view model, and the new state causes
        // recomposition.
        val screenState by Observable.wrap(viewModel.events)
            .map { state -> state.toUiState(viewModel) }
            .subscribeAsState(SelectPaymentUiState.EMPTY)

        // PaymentScreen's arguments by position, then the composer.
        PaymentScreenKt.PaymentScreen(
            screenState,
            snackbarHost,
            navArgs.order.calledFromCheckout,
            { selectReceiverClickHandler() },
            viewModel::navigateBackToSummary,
            viewModel::navigateNext,
            viewModel::initPaymentMethods,
            viewModel::selectPaymentType,
            viewModel::applyBonuses,
            viewModel::applyCertificate,
            viewModel::changeCertificate,
            viewModel::clearCertificate,
            currentComposer, 0,
        )
    }

    override fun handleSingleEvent(event: SelectPaymentEvent) {
        when (event) {
            is SelectPaymentEvent.ReceiverSelected -> {
                // The receiver screen gets the arguments carried by the event.
                navigateTo(ActionFromSelectPaymentToSelectReceiver(event.selectReceiverArgs))
            }

            is SelectPaymentEvent.CancelPayment -> {
                // With inclusive set to false, everything above checkoutFragment is popped and
                // checkout stays on top.
                findNavController().popBackStack(R.id.checkoutFragment, false)
            }

            is SelectPaymentEvent.ConfirmPayment -> {
                // Goes back one destination, leaving any screens below it in place.
                findNavController().navigateUp()
            }

            is SelectPaymentEvent.RetryPayment -> {
                // ActionOnlyNavDirections navigates by destination id alone, so no arguments are
                // passed.
                navigateTo(ActionOnlyNavDirections(R.id.paymentAvailableBonusFragment))
            }

            is SelectPaymentEvent.PaymentMethodChanged -> {
                // The event's message and level are passed to the snackbar unchanged.
                showSnackbar(event.message, event.level)
            }
        }
    }

    private fun selectReceiverClickHandler() {
        // Unlike the ReceiverSelected event, which takes its arguments from the view model, a
        // direct click always opens the receiver screen with SelectReceiverArgs(false).
        navigateTo(ActionFromSelectPaymentToSelectReceiver(SelectReceiverArgs(false)))
    }
}
