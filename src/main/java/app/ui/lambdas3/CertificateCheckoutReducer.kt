/*
 * Keeps the checkout screen's state in a MutableStateFlow and folds each Event2 into it, changing
 * one field per event and leaving the others as they were. Callers send events through onEvent and
 * read the flow. Each change goes through the flow's atomic update, so concurrent senders do not
 * lose each other's writes.
 */
package app.ui.lambdas3

import app.certificate.checkout.CertificateCheckoutState
import app.certificate.checkout.Event2
import app.certificate2.CertificateCoverUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CertificateCheckoutReducer {
    val state = MutableStateFlow(CertificateCheckoutState.DEFAULT)

    /**
     * The events map to fields as follows: ItemsLoaded sets covers, ErrorShown sets
     * certificateValue, ResultShown sets wishes, PageSelected sets count, LoadingChanged sets
     * isLoggedIn and RefreshChanged sets isLoading. Each value is stored as given, with no checks.
     */
    fun onEvent(event: Event2) {
        when (event) {
            is Event2.ItemsLoaded ->
                update {
                    copy(
                        covers = event.items as List<CertificateCoverUi>
                    )
                }
            is Event2.ErrorShown ->
                update {
                    copy(
                        certificateValue = event.error
                    )
                }
            is Event2.ResultShown ->
                update {
                    copy(
                        wishes = event.result
                    )
                }
            is Event2.PageSelected ->
                update {
                    copy(
                        count = event.index
                    )
                }
            is Event2.LoadingChanged ->
                update {
                    copy(
                        isLoggedIn = event.loading
                    )
                }
            is Event2.RefreshChanged ->
                update {
                    copy(
                        isLoading = event.refreshing
                    )
                }
        }
    }

    private inline fun update(transform: CertificateCheckoutState.() -> CertificateCheckoutState) {
        state.update(transform)
    }
}
