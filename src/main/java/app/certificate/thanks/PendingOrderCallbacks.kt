/*
 * Bundles five pending-order handlers plus the nested thanks callbacks, so one object carries both
 * sets.
 */
package app.certificate.thanks

class PendingOrderCallbacks(
    val onRefreshClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onGoBackToPaymentClick: () -> Unit,
    val onUpdateProcessButtonClick: () -> Unit,
    val onWriteToSupportClick: () -> Unit,
    val thanksCallbacks: CertificateThanksCallbacks
)
