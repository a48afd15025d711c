package checkout.ui

import voucher.VoucherInfo

/**
 * The payment part of the checkout screen (CheckoutLambdaFunction builds it from CheckoutState): which method is
 * chosen and whether it passed the check, with the bonuses the customer has and whether they are applied.
 */
sealed class PaymentMethodOption(
    open val availableBonuses: Int?,
    open val isBonusesApplied: Boolean,
) {
    /** Before any data arrives. */
    data class Unselected(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied)

    /** No valid delivery yet, so no method can be offered. */
    data class NoDelivery(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied)

    /** Bonuses and certificate cover the whole order. */
    data class Free(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied)

    data class CashReady(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied)

    data class CardReady(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
        val showChangedFromSbpToCard: Boolean,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied)

    data class SbpReady(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
        val sbpError: VoucherInfo?,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied)

    /** A method is chosen but has not passed the check. */
    data class Selected(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
        val kind: Kind,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied) {
        enum class Kind { CASH, CARD }
    }

    /** The chosen (or last order's) method can't be used for this order. */
    data class Unavailable(
        override val availableBonuses: Int?,
        override val isBonusesApplied: Boolean,
    ) : PaymentMethodOption(availableBonuses, isBonusesApplied)

    /** Bonuses can be spent when there are some and the payment is not in cash (the bonus row is dimmed for cash). */
    fun isBonusesAllowed(): Boolean {
        val isCash = this is CashReady || (this is Selected && kind == Selected.Kind.CASH)
        return !isCash && (availableBonuses ?: 0) > 0
    }
}
