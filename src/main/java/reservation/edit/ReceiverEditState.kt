/*
 * Tracks editing of the receiver's contact details. InProgress holds each field's text value with
 * its check result and a flag for whether saving is allowed. NotInProgress means no edit is open.
 */
package reservation.edit

import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import androidx.compose.ui.text.input.TextFieldValue

sealed class ReceiverEditState {

    // Applies the action only while in progress; a null result keeps the current state
    fun ifInProgress(action: (InProgress) -> ReceiverEditState?): ReceiverEditState {
        // For example, on NotInProgress the action is never called and the same object is
        // returned.
        return (this as? InProgress)?.let(action) ?: this
    }

    data class InProgress(
        val nameAndLastName: TextFieldValue,
        val nameCheckError: NameCheckError,
        val phone: TextFieldValue,
        val phoneCheckError: PhoneError,
        val email: TextFieldValue,
        val emailCheckError: EmailError,
        val isSaveBtnAvailable: Boolean
    ) : ReceiverEditState()

    data object NotInProgress : ReceiverEditState()
}
