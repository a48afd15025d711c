/*
 * Holds one immutable snapshot of the new-card form: three text inputs with their cursor and
 * selection state, a validity flag for each input, the detected card type, an optional error and
 * three flags.
 */
package app.cardform

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import ru.quasavia.sdk.card.CardType

data class AddNewCardFormData(

        val cardNumber: TextFieldValue,
        val isCardNumberValid: Boolean,
        val error: ParsedError?,

        val cardType: CardType,

        val expireDate: TextFieldValue,
        val isExpireDateValid: Boolean,

        val cvv: TextFieldValue,
        val isCvvValid: Boolean,

        val rememberCardToggle: Boolean,
        val isSelected: Boolean,
        val ignoreSelection: Boolean
)
