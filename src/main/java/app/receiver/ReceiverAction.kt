/*
 * Lists what the receiver form reacts to: an initial event, email, name and phone edits,
 * dismissal, and the delivery-mail toggle.
 */
package app.receiver

import androidx.compose.ui.text.input.TextFieldValue

sealed class ReceiverAction {
    object Init : ReceiverAction()
    class EmailChanged(val newEmail: TextFieldValue) : ReceiverAction()
    class NameChanged(val newName: TextFieldValue) : ReceiverAction()
    class PhoneChanged(val newPhone: TextFieldValue) : ReceiverAction()

    object Dismiss : ReceiverAction()

    class DeliveryMailToggled(val selected: Boolean) : ReceiverAction()
}
