/*
 * Holds everything the receiver form renders: three text values, their per-field errors, and flags
 * for continue, change and mail delivery.
 */
package qn

import androidx.compose.ui.text.input.TextFieldValue
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError

data class SelectReceiverUiState(
    val name: TextFieldValue,
    val phone: TextFieldValue,
    val email: TextFieldValue,
    val isChanged: Boolean,
    val nameError: NameCheckError,
    val phoneError: PhoneError,
    val emailError: EmailError,
    val isContinueButtonAvailable: Boolean,
    val isSelectedTypeOfDeliveryMail: Boolean
) {
    companion object {
        /**
         * EMPTY has no errors yet keeps isContinueButtonAvailable false, whereas mapToUiState
         * would compute true for the same three NO_ERROR values.
         */
        val EMPTY = SelectReceiverUiState(
            name = TextFieldValue(),
            phone = TextFieldValue(),
            email = TextFieldValue(),
            isChanged = false,
            nameError = NameCheckError.NO_ERROR,
            phoneError = PhoneError.NO_ERROR,
            emailError = EmailError.NO_ERROR,
            isContinueButtonAvailable = false,
            isSelectedTypeOfDeliveryMail = false
        )
    }
}
