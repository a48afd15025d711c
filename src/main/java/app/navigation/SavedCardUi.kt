/*
 * Wraps a stored card's CardData with the row's selection and delete-loading flags for a
 * saved-card list.
 */
package app.navigation

import app.payment.CardData
import ru.quasavia.sdk.card.CardType

data class SavedCardUi(
    val token: CardData,
    val isSelected: Boolean,
    val isDeleteLoading: Boolean
) {
    companion object {
        private val DUMMY_ITEM = SavedCardUi(
            token = CardData("", "", "1337", CardType.MIR, "12", "30"),
            isSelected = false,
            isDeleteLoading = false
        )
    }
}
