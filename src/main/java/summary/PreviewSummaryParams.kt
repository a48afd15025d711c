package summary

import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import recipient.ReceiverInfo

/** Checkout stage a summary is asked for; serverName is the stage name the summary endpoint takes. */
enum class CheckoutStage(val serverName: String) {
    PREVIEW("preview"),
    PAYMENT("payment"),
}

/**
 * What CheckoutRepository.getCheckoutSummary sends for the chosen delivery: the stage, the
 * delivery, the receiver, the payment system id (bonusPoints), bonuses and certificate.
 */
sealed class PreviewSummaryParams {
    abstract val bonusPoints: Int?

    /** Bonuses to spend: the amount (null when unknown) and whether they are spent. */
    data class Bonuses(val value: Double?, val isApplied: Boolean)

    /** The gift certificate entered at checkout and whether it is applied. */
    data class Certificate(val isApplied: Boolean, val certNumber: String, val pinCode: String)
}

class CourierSummaryParams(
    val location: CheckoutStage,
    val delivery: CourierDelivery,
    val userData: ReceiverInfo,
    override val bonusPoints: Int?,
    val loyaltyInfo: PreviewSummaryParams.Bonuses?,
    val certificatePaymentInfo: PreviewSummaryParams.Certificate?,
) : PreviewSummaryParams()

class MailSummaryParams(
    val location: CheckoutStage,
    val delivery: CourierOption,
    val userData: ReceiverInfo,
    override val bonusPoints: Int?,
    val loyaltyInfo: PreviewSummaryParams.Bonuses?,
    val certificatePaymentInfo: PreviewSummaryParams.Certificate?,
) : PreviewSummaryParams()

/** A pickup summary is always asked for the payment stage. */
class PickupSummaryParams(
    val delivery: PickupSelection,
    val userData: ReceiverInfo,
    override val bonusPoints: Int?,
    val loyaltyInfo: PreviewSummaryParams.Bonuses,
    val certificatePaymentInfo: PreviewSummaryParams.Certificate,
) : PreviewSummaryParams()

/** Summary before any delivery is chosen: the basket alone, previewed. */
class EmptySummaryParams(
    val location: CheckoutStage = CheckoutStage.PREVIEW,
    override val bonusPoints: Int? = null,
) : PreviewSummaryParams()
