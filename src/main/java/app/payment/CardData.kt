/*
 * Holds payment card details; holder and expiry values are constructor-only, not stored.
 */
package app.payment

import ru.quasavia.sdk.card.CardType

class CardData(
    val cardNumber: String?,
    holder: String?,
    val cardToken: String?,
    val cardType: CardType,
    expiryYear: String?,
    expiryMonth: String?,
)
