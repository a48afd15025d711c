package app.ui.lambdas3

import app.certificate.checkout.CertificateCheckoutState
import app.certificate.checkout.Event2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Builds the order from the passed snapshot, not the live state flow. Wishes that are empty or
 * whitespace are sent as null.
 */
fun CertificateCheckoutViewModel.createOrder(state: CertificateCheckoutState) {
    viewModelScope.launch {
        // The loading flag goes to RefreshChanged, which sets isLoading and drives the pay
        // button's spinner.
        addDisposableSuspend(
            block = {
                val wishes = state.wishes.input.text
                orderRepository.createCertificateOrder(
                    state.certificateValue.selectedNominal().value,
                    state.count,
                    state.selectedCover.id,
                    if (wishes.isBlank()) null else wishes
                )
            },
            onLoading = { loading -> reducer.onEvent(Event2.RefreshChanged(loading)) }
        )
    }
}
