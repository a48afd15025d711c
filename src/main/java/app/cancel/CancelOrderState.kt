/*
 * Holds an order's price and the list of cancellation reasons, each carrying its own selected
 * flag. The chosen reason is not stored separately but found by scanning that list. DEFAULT is a
 * starting value with price zero and every reason unselected.
 */
package app.cancel

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.persistentListOf

@Immutable
data class CancelOrderState(
    val orderPrice: Int,
    val reasons: List<CancelReason>
) {

    /**
     * Returns the first reason whose isSelected is true, or null when none is. If several are
     * selected, only the earliest in list order is reported.
     */
    val selectedReason: CancelReason?
        get() = reasons.find { it.isSelected }

    companion object {
        /**
         * Eleven reasons, all unselected, so selectedReason is null here. Only AnotherReason
         * carries a text field, which starts as a default TextFieldValue.
         */
        val DEFAULT = CancelOrderState(
            orderPrice = 0,
            reasons = persistentListOf(
                CancelReason.WillBuyAgainLater(isSelected = false),
                CancelReason.WillBuyInAnotherStore(isSelected = false),
                CancelReason.DuplicatedOrder(isSelected = false),
                CancelReason.MergingOrder(isSelected = false),
                CancelReason.PaymentIssues(isSelected = false),
                CancelReason.CantGetTheOrder(isSelected = false),
                CancelReason.PriceIsntGood(isSelected = false),
                CancelReason.DeliveryPriceIsntGood(isSelected = false),
                CancelReason.TypeOfPaymentIsntGood(isSelected = false),
                CancelReason.PromocodeIsntWorking(isSelected = false),
                CancelReason.AnotherReason(reasonText = TextFieldValue(), isSelected = false)
            )
        )
    }
}
