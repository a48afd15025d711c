package sbp

import app.core2.MoscowDate

/**
 * An SBP payment of an order: until when it is valid, its id, the order it pays, the bank link and
 * the QR image ("" when the server sends none).
 */
data class SbpPaymentOrder(
    val expiredAt: MoscowDate,
    val id: String,
    val orderId: String,
    val paymentUrl: String,
    val qrImageUrl: String
)
