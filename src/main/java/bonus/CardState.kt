/*
 * Models four loyalty-card states: no card, a card still processing, a card known from full
 * loyalty data, and a card known only by its number.
 */
package bonus

import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain

sealed class CardState {

    data object NoCard : CardState() {
        override fun toString(): String = "NoCard"
    }

    data object ProcessingCard : CardState() {
        override fun toString(): String = "ProcessingCard"
    }

    data class ActualCard(val loyaltyInfo: LoyaltyInfoDomain) : CardState()

    data class CashedCard(val cardNumber: String) : CardState()

    @JvmName("cardNumberOrNull")
    fun getCardNumber(): String? {
        return when (this) {
            is CashedCard -> cardNumber
            is ActualCard -> loyaltyInfo.discountCardName
            else -> null
        }
    }
}
