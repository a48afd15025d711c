package app.ui.lambdas3

import app.analytics.BuyCertificatesAction
import app.certificate.checkout.CheckoutNavigation
import app.certificate.checkout.CertificateCheckoutEvent
import app.core2.ResultState
import app.network.HttpErrorMapper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logger as Logger2
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import suggestion.Order
import utils.orZero

/**
 * Builds the order from the state snapshot taken at the click, not the live state flow. Wishes that
 * are empty or whitespace are sent as null. A logged-out user is sent to sign-in first.
 */
fun CertificateCheckoutViewModel.createOrder() {
    val state = state.value
    if (!state.isLoggedIn) {
        navigate(CheckoutNavigation.Destination.ToAuth)
        return
    }
    val wishes = state.wishes.text.text
    val nominal = state.certificateValue.getSelectedValue().value
    viewModelScope.launch {
        execute(
            block = {
                orderRepository.repository.createCertificateOrder(
                    nominal,
                    state.count,
                    state.getSelectedCover().coverId,
                    if (wishes.isBlank()) null else wishes,
                    orderRepository.locationStorage.getSelectedCity(),
                    orderRepository.appInfoProvider.getClientId()
                )
            },
            // The loading flag goes to RefreshChanged, which sets isLoading and drives the pay
            // button's spinner.
            onResult = { result ->
                when (result) {
                    is ResultState.Loading -> reducer.onEvent(CertificateCheckoutEvent.RefreshChanged(true))
                    is ResultState.Success -> {
                        val order = result.value as Order
                        // The purchase is posted to analytics before loading is cleared and before
                        // navigating away.
                        analyticsTracker.dispatchAction(
                            BuyCertificatesAction(analyticsTracker, order.id, nominal, state.count, wishes.isNotBlank())
                        )
                        reducer.onEvent(CertificateCheckoutEvent.RefreshChanged(false))
                        // The amount to pay falls back to zero when the order has no sums.
                        navigate(
                            CheckoutNavigation.Destination.ToCardPayment(
                                CardPaymentArgs(CardPaymentArgs.FROM.OTHER, order.id, order.amount?.leftToPay.orZero(), true)
                            )
                        )
                    }
                    is ResultState.Error -> {
                        // The error is logged first, then loading is cleared, then the message is
                        // shown, so the spinner never stays up behind the error.
                        Logger2.e(result.error)
                        reducer.onEvent(CertificateCheckoutEvent.RefreshChanged(false))
                        navigate(CheckoutNavigation.ShowMessage(HttpErrorMapper.message(result.error)))
                    }
                }
            }
        )
    }
}
