/*
 * Holds the receiver form: name, phone and e-mail values, a changed flag and a check result for
 * each, and whether mail delivery is selected.
 */
package app.receiver

import androidx.compose.ui.text.input.TextFieldValue

data class ReceiverState(
    val name: TextFieldValue,
    val phone: TextFieldValue,
    val email: TextFieldValue,
    val isNameChanged: Boolean,
    val isPhoneChanged: Boolean,
    val isEmailChanged: Boolean,
    val nameError: NameCheckError,
    val phoneError: PhoneError,
    val emailError: EmailError,
    val isSelectedTypeOfDeliveryMail: Boolean
) {

    /**
     * EMPTY passes its arguments by position, so their order must follow the constructor. The
     * three booleans are the name, phone and e-mail changed flags, in that order.
     */
    companion object {
        /**
         * Starting state: empty values, nothing marked changed, every error NO_ERROR, mail
         * delivery unselected.
         */
        val EMPTY = ReceiverState(
            TextFieldValue(),
            TextFieldValue(),
            TextFieldValue(),
            false,
            false,
            false,
            NameCheckError.NO_ERROR,
            PhoneError.NO_ERROR,
            EmailError.NO_ERROR,
            isSelectedTypeOfDeliveryMail = false
        )
    }
}
