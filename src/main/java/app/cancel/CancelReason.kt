/*
 * Models order-cancellation reasons as immutable values, and each one carries a selected flag.
 * Selection changes go through withSelected, which returns a new instance of the same subclass.
 * localizedLabel turns any reason into display text during composition, and AnotherReason also
 * keeps the text the user typed.
 */
package app.cancel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppStrings

/**
 * isSelected is declared open so each data subclass overrides it with its own constructor
 * property. That puts the flag into each subclass's equals, hashCode and copy.
 */
sealed class CancelReason(open val isSelected: Boolean){
    /**
     * Implementations return the same subclass with only the flag changed. For example,
     * PaymentIssues(false).withSelected(true) yields PaymentIssues(true) and leaves the original
     * untouched.
     */
    abstract fun withSelected(isSelected : Boolean): CancelReason

    data class PaymentIssues(override val isSelected: Boolean): CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.PaymentIssues(isSelected)
        }

    }

    data class PromocodeIsntWorking(override val isSelected: Boolean): CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.PromocodeIsntWorking(isSelected)
        }

    }

    data class DeliveryPriceIsntGood(override val isSelected: Boolean): CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.DeliveryPriceIsntGood(isSelected)
        }
    }

    data class PriceIsntGood(override val isSelected: Boolean) : CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.PriceIsntGood(isSelected)
        }
    }

    data class MergingOrder(override val isSelected: Boolean): CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.MergingOrder(isSelected)
        }
    }

    data class DuplicatedOrder(override val isSelected: Boolean): CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.DuplicatedOrder(isSelected)
        }
    }

    data class TypeOfPaymentIsntGood(override val isSelected: Boolean) : CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.TypeOfPaymentIsntGood(isSelected)
        }
    }

    data class CantGetTheOrder(override val isSelected: Boolean) : CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.CantGetTheOrder(isSelected)
        }
    }

    data class WillBuyInAnotherStore(override val isSelected: Boolean) : CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.WillBuyInAnotherStore(isSelected)
        }

    }

    data class WillBuyAgainLater(override val isSelected: Boolean) : CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            return CancelReason.WillBuyAgainLater(isSelected)
        }

    }

    /**
     * reasonText is a TextFieldValue, so it holds the field's cursor and selection along with the
     * text.
     */
    data class AnotherReason(override val isSelected: Boolean, val reasonText : TextFieldValue) : CancelReason(isSelected){
        override fun withSelected(isSelected: Boolean): CancelReason {
            // copy carries reasonText over, so changing the selection does not discard what the
            // user typed.
            return copy(isSelected = isSelected)
        }


    }

    @Composable
    fun localizedLabel(): String = when (this) {
        is PaymentIssues -> LocalAppStrings.current.cancelReasonPaymentIssues
        is PromocodeIsntWorking -> LocalAppStrings.current.cancelReasonPromocodeIsntWorking
        is DeliveryPriceIsntGood -> LocalAppStrings.current.cancelReasonDeliveryPriceIsntGood
        is PriceIsntGood -> LocalAppStrings.current.cancelReasonPriceIsntGood
        is MergingOrder -> LocalAppStrings.current.cancelReasonMergingOrder
        is DuplicatedOrder -> LocalAppStrings.current.cancelReasonDuplicatedOrder
        is TypeOfPaymentIsntGood -> LocalAppStrings.current.cancelReasonTypeOfPaymentIsntGood
        is CantGetTheOrder -> LocalAppStrings.current.cancelReasonCantGetTheOrder
        is WillBuyInAnotherStore -> LocalAppStrings.current.cancelReasonWillBuyInAnotherStore
        is WillBuyAgainLater -> LocalAppStrings.current.cancelReasonWillBuyAgainLater
        is AnotherReason -> LocalAppStrings.current.let { "Другая причина: ${this.reasonText.text}" }
    }
}
