/*
 * Payment state: order id, completion flag, amount left and a nested pending-order state.
 */
package app.certificate.thanks

import suggestion.Order

data class CertificateZenriMexState(
    val orderId: String,
    val isPaymentComplete: Boolean,
    val orderLeftToPay: Double,
    val pendingState: PendingCertificateState
){
    companion object{
        /**
         * Default start: empty id, unpaid, nothing left to pay, not loading, update button Ready
         * and Order.EMPTY.
         */
        val INITIAL = CertificateZenriMexState(
            orderId = "",
            isPaymentComplete = false,
            orderLeftToPay = 0.0,
            pendingState = PendingCertificateState(
                isLoading = false,
                order = Order.EMPTY,
                updateButton = PendingCertificateState.UpdateButtonState.Ready,
                isDownloadPdfLoading = false
            )
        )
    }
}
