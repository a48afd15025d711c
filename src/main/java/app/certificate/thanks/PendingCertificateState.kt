/*
 * Pending-order view state; error defaults to null and pendingCount to zero.
 */
package app.certificate.thanks

import suggestion.Order

data class PendingCertificateState(
    val isLoading: Boolean,
    val order: Order,
    val pendingCount: Int = 0,
    val error: String? = null,
    val updateButton: UpdateButtonState,
    val isDownloadPdfLoading: Boolean
) {

    /**
     * The button is either Ready or Ticking with the seconds left.
     */
    sealed class UpdateButtonState {
        data object Ready : UpdateButtonState()
        data class Ticking(val secondLeft: Int) : UpdateButtonState()
    }
}
