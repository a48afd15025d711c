package app.certificate.thanks

/**
 * Each event carries one value matching a CertificateZenriMexState field by name and type.
 */
sealed class ThanksEvent {
    class OrderIdChanged(val orderId: String) : ThanksEvent()
    class OrderLeftToPayChanged(val orderLeftToPay: Double) : ThanksEvent()
    class PaymentCompleteChanged(val isPaymentComplete: Boolean) : ThanksEvent()
    class PendingStateChanged(val pendingState: PendingCertificateState) : ThanksEvent()
}
