/*
 * Bundles the reservation screen's callbacks into one value, with every handler defaulting to a
 * no-op. onReserveClick receives an AuthState.Authorized and onSaveChanges a
 * ReceiverEditState.InProgress, tying those events to these states.
 */
package reservation.edit

import androidx.compose.ui.text.input.TextFieldValue

data class ReservationActions(
    val onPlusClick: (Int, Int) -> Unit = { _, _ -> },
    val onMinusClick: (Int) -> Unit = {},
    val closeCall: () -> Unit = {},
    val onReserveClick: (AuthState.Authorized) -> Unit = {},
    val onAuthClick: () -> Unit = {},
    val onChangeUserClick: () -> Unit = {},
    val onReceiverNameChange: (TextFieldValue) -> Unit = {},
    val onReceiverPhoneChange: (TextFieldValue) -> Unit = {},
    val onReceiverEmailChange: (TextFieldValue) -> Unit = {},
    val onReceiverEditionDismiss: () -> Unit = {},
    val onSaveChanges: (ReceiverEditState.InProgress) -> Unit = {},
)
