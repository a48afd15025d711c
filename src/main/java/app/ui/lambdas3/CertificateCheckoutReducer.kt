/*
 * Holds the checkout screen state in one MutableStateFlow and turns each checkout event into a
 * copy of that state with a single field replaced. Every branch goes through the private update
 * helper, so each change is applied atomically to the current value rather than to a stale copy.
 */
package app.ui.lambdas3

import app.certificate.checkout.CertificateCheckoutState
import app.certificate.checkout.CertificateCheckoutEvent
import app.certificate2.CertificateCoverUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CertificateCheckoutReducer {
    /**
     * Starts from CertificateCheckoutState.DEFAULT; the view model exposes it read-only and reads
     * its value to build each next event.
     */
    val state = MutableStateFlow(CertificateCheckoutState.DEFAULT)

    fun onEvent(event: CertificateCheckoutEvent) {
        // Each event carries one value and replaces exactly one field, for example
        // LoadingChanged(true) sets isLoggedIn to true and RefreshChanged sets isLoading.
        when (event) {
            is CertificateCheckoutEvent.ItemsLoaded ->
                update {
                    copy(
                        covers = event.items as List<CertificateCoverUi>
                    )
                }
            is CertificateCheckoutEvent.ErrorShown ->
                update {
                    copy(
                        certificateValue = event.error
                    )
                }
            is CertificateCheckoutEvent.ResultShown ->
                update {
                    copy(
                        wishes = event.result
                    )
                }
            is CertificateCheckoutEvent.PageSelected ->
                update {
                    copy(
                        count = event.index
                    )
                }
            is CertificateCheckoutEvent.LoadingChanged ->
                update {
                    copy(
                        isLoggedIn = event.loading
                    )
                }
            is CertificateCheckoutEvent.RefreshChanged ->
                update {
                    copy(
                        isLoading = event.refreshing
                    )
                }
        }
    }

    private inline fun update(transform: CertificateCheckoutState.() -> CertificateCheckoutState) {
        // MutableStateFlow.update may run the transform more than once if another writer changed
        // the value meanwhile, so transforms here must stay free of side effects.
        state.update(transform)
    }
}
