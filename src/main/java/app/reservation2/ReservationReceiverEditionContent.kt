/*
 * Draws the receiver edit form for a bottom sheet: a title row with a close icon, then name, phone
 * and email fields. The form keeps no state of its own: each field shows the value and error from
 * the given InProgress state, and every edit goes back through the matching callback, clearing
 * included. The close icon runs ReceiverSheetHideEffect on the sheet state in the given scope and
 * calls onDismiss only after that job ends. Keyboard actions pass focus down from field to field,
 * and the last field hides the keyboard instead.
 */
package app.reservation2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppStrings
import app.ui.sizing.AppColors
import app.ui.sizing.AppTypography
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.receiver.errors.emailErrorText
import app.receiver.errors.nameCheckErrorText
import app.receiver.errors.phoneErrorText
import app.cardinput.AppTextField
import app.cardinput.PhoneTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reservation.edit.ReceiverEditState

/**
 * Every field reads uiState straight from the constructor, so showing newer edit state takes a new
 * instance built with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
class ReservationReceiverEditionContent(
    private val uiState: ReceiverEditState.InProgress,
    private val onSurnameChange: (TextFieldValue) -> Unit,
    private val onPhoneChange: (TextFieldValue) -> Unit,
    private val onEmailChange: (TextFieldValue) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) {
    @Suppress("MagicNumber")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding, for example from a scaffold, is applied first, and the 20dp side
        // inset is added inside it, so the two add up.
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 20.dp)
        ) {
            Row(modifier = Modifier.padding(vertical = 15.dp)) {
                // weight(1f) gives the title all the width left after the spacer and icon, so a
                // long title wraps instead of pushing the icon out of the row.
                Text(
                    text = AppStrings.current.receiverSheetTitle,
                    modifier = Modifier.weight(1f),
                    color = AppColors.current.textPrimary,
                    style = AppTypography.current.title
                )
                Spacer(Modifier.width(12.dp))
                // The background is painted as a circle, and clip comes before clickable so the
                // press ripple also stays inside the circle. invokeOnCompletion runs when the
                // launched job ends in any way, cancellation included, so onDismiss is still
                // called if the hide does not finish.
                Icon(
                    painter = painterResource(id = 2131231132),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(1.dp)
                        .background(AppColors.current.iconBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable {
                            // Hide the sheet first, then report the dismissal
                            scope.launch { ReceiverSheetHideEffect(sheetState)() }
                                .invokeOnCompletion { onDismiss() }
                        },
                    tint = AppColors.current.iconTint
                )
            }
            // Both are read during composition. The keyboard controller can be null, which is why
            // the Done action below uses a safe call.
            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current
            Spacer(Modifier.height(8.dp))
            // isError and errorText both come from nameCheckError, so the red state and its
            // message always agree. Any value other than NO_ERROR marks the field. Clearing sends
            // an empty TextFieldValue through onSurnameChange, so it takes the same path as
            // typing.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                isError = uiState.nameCheckError != NameCheckError.NO_ERROR,
                value = uiState.nameAndLastName,
                errorText = nameCheckErrorText(uiState.nameCheckError),
                label = AppStrings.current.surnameLabel,
                onValueChange = onSurnameChange,
                onClear = { onSurnameChange(TextFieldValue("")) }
            )
            Spacer(Modifier.height(20.dp))
            // This field uses the phone keypad. Next moves focus down to the email field, and
            // clearing reports an empty value through onPhoneChange.
            PhoneTextField(
                modifier = Modifier.fillMaxWidth(),
                isError = uiState.phoneCheckError != PhoneError.NO_ERROR,
                value = uiState.phone,
                errorText = phoneErrorText(uiState.phoneCheckError),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                onValueChange = onPhoneChange,
                onClear = { onPhoneChange(TextFieldValue("")) }
            )
            Spacer(Modifier.height(20.dp))
            // As the last field, it uses ImeAction.Done to hide the soft keyboard instead of
            // moving focus. Its error display follows emailCheckError in the same way as the
            // fields above.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                isError = uiState.emailCheckError != EmailError.NO_ERROR,
                value = uiState.email,
                errorText = emailErrorText(uiState.emailCheckError),
                label = AppStrings.current.emailLabel,
                onValueChange = onEmailChange,
                onClear = { onEmailChange(TextFieldValue("")) }
            )
            // This spacer leaves 20dp under the email field so it does not touch the bottom edge
            // of the sheet.
            Spacer(Modifier.height(20.dp))
        }
    }
}
