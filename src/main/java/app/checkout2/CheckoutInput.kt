package app.checkout2

/**
 * Everything needed to create an order: the delivery (courier, mail or pickup), the receiver,
 * the payment method, bonuses and certificate. PaymentRequest, PaymentRequestSecondary and
 * PaymentRequestTertiary are its courier, mail and pickup forms.
 */
sealed interface CheckoutInput
