/*
 * Describes receiver form field updates, made up of the touched and submitted flags and, for
 * email, name and phone, the current TextFieldValue with its error and a valid flag.
 */
package app.receiver

import androidx.compose.ui.text.input.TextFieldValue

sealed class ReceiverFieldEvent {

    class Touched(val touched: Boolean) : ReceiverFieldEvent()

    class Submitted(val submitted: Boolean) : ReceiverFieldEvent()

    class EmailField(
        val email: TextFieldValue,
        val error: EmailError,
        val valid: Boolean
    ) : ReceiverFieldEvent()

    class NameField(
        val name: TextFieldValue,
        val error: NameCheckError,
        val valid: Boolean
    ) : ReceiverFieldEvent()

    class PhoneField(
        val phone: TextFieldValue,
        val error: PhoneError,
        val valid: Boolean
    ) : ReceiverFieldEvent()
}
