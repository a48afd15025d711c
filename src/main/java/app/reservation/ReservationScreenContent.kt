/*
 * Draws the reservation form from a ReservationState and sends every user action back through its
 * callbacks; it keeps no form data of its own. While state.error is set, error content replaces
 * the whole form and the submit button is left out. Otherwise a scrolling column shows the name,
 * phone and email fields, then the book item and a note. The three keyboard action classes handle
 * the IME keys: Next moves focus down from name and from phone, and Done on email hides the
 * keyboard. The submit button floats at the bottom of the Box only while the keyboard is closed,
 * and the success sheet is drawn after the Box whenever its flag is set.
 */
package app.reservation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cardinput.CardNumberInputField
import app.cardinput.InputField
import app.otp.KeyboardState
import app.otp.keyboardAsState
import app.reservation2.BookCartItem
import app.reservation2.showSheet
import app.reservation2.showError
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.receiver.errors.emailErrorText
import app.receiver.errors.nameCheckErrorText
import app.receiver.errors.phoneErrorText
import reservation.ReservationError
import reservation.ReservationState
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

@Composable
fun ReservationScreenContent(
    state: ReservationState,
    onSubmit: () -> Unit,
    onNameChange: (TextFieldValue) -> Unit,
    onIncreaseQuantity: () -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onPhoneChange: (TextFieldValue) -> Unit,
    onDecreaseQuantity: () -> Unit,
    onDismissError: (ReservationError) -> Unit,
    paddingValues: PaddingValues,
    onDismiss: () -> Unit
) {

    // Keyboard visibility is observed here because it decides below whether the bottom button is
    // drawn, which keeps the button from sitting above an open keyboard.
    val keyboardState = keyboardAsState()
    // The scroll position is remembered across recompositions, so the form keeps its place when
    // state changes.
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The elvis branch runs only when error is null, so the error content and the form never
        // appear together, and the form comes back once state.error is null again. paddingValues
        // is applied before verticalScroll, so the insets stay fixed while the horizontal padding
        // scrolls with the content.
        state.error?.let { showError(modifier = Modifier.align(Alignment.Center), error = it, onButtonClick = onDismissError) } ?: Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(scrollState, true)
                .padding(horizontal = 20.dp)
        ) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = LocalAppStrings.current.reservationFormTitle,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.textStyleTitle,
            )
            // Next moves focus down to the phone field. The action object is remembered per
            // focusManager, so it is not rebuilt on every recomposition. Clicking sends an empty
            // TextFieldValue, which clears the name through the same path as typing.
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = remember(focusManager) { ImeActionFocusClear(focusManager) }
                ),
                isError = state.nameError != NameCheckError.NO_ERROR,
                isEnabled = !state.isLoading,
                value = state.name,
                hint = nameCheckErrorText(state.nameError),
                placeholder = LocalAppStrings.current.namePlaceholder,
                onValueChange = onNameChange,
                onClick = { onNameChange(TextFieldValue()) }
            )

            // This field has no isError flag, so an invalid phone shows only through the label
            // text. Clearing sends an empty value through onPhoneChange, just like an edit.
            CardNumberInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                value = state.phone,
                label = phoneErrorText(state.phoneError),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = remember(focusManager) { ImeActionFocusMove(focusManager) }
                ),
                isEnabled = !state.isLoading,
                onValueChange = onPhoneChange,
                onClearClickListener = { onPhoneChange(TextFieldValue()) },
            )

            // Done hides the keyboard instead of moving focus. Once keyboardState reports Closed,
            // the submit button is drawn again.
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController) { KeyboardHideAction(keyboardController) }
                ),
                isError = state.emailError != EmailError.NO_ERROR,
                isEnabled = !state.isLoading,
                value = state.email,
                hint = emailErrorText(state.emailError),
                placeholder = LocalAppStrings.current.emailPlaceholder,
                onValueChange = onEmailChange,
                onClick = { onEmailChange(TextFieldValue()) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                color = LocalAppColors.current.divider
            )
            // canIncrease turns false once currentQuantity reaches maxQuantity. With a max of 3,
            // quantities 1 and 2 allow plus and 3 does not. isSelected follows loading, so the
            // item looks unselected while a submission runs.
            BookCartItem(
                modifier = Modifier.padding(top = 24.dp),
                isSelected = !state.isLoading,
                canIncrease = state.productInfo.currentQuantity < state.productInfo.maxQuantity,
                title = state.productInfo.title,
                authors = state.productInfo.authors,
                weight = state.productInfo.weight,
                image = state.productInfo.imageUrl,
                pageCount = state.productInfo.price,
                quantity = state.productInfo.currentQuantity,
                onPlusClick = onIncreaseQuantity,
                onMinusClick = onDecreaseQuantity,
            )

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = LocalAppStrings.current.reservationNote,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.textStyleCaption
            )
        }
        // The button sits in the Box, over the scrolling column rather than inside it. Both
        // conditions must hold, so an open keyboard or an error each hide it.
        if (keyboardState.value == KeyboardState.Closed && state.error == null) {
            // loading mirrors isLoading, which the view model's Submit event sets to true, so the
            // button shows progress until success or an error clears it. Example: a name that is
            // empty but still NO_ERROR keeps the button disabled, because of the isNotEmpty
            // checks.
            PrimaryButtonWithOptions(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                // Enabled only when every field is filled in and valid
                enabled = state.nameError == NameCheckError.NO_ERROR &&
                    state.phoneError == PhoneError.NO_ERROR &&
                    state.emailError == EmailError.NO_ERROR &&
                    state.name.text.isNotEmpty() &&
                    state.phone.text.isNotEmpty() &&
                    state.email.text.isNotEmpty(),
                label = LocalAppStrings.current.reserveButtonText,
                onClick = onSubmit,
                loading = state.isLoading
            )
        }
    }
    // The sheet is drawn after the Box, so it is not tied to the form branch. It stays composed
    // until isSuccessReservationBottomSheetVisible turns false, which the view model's Dismiss
    // event does.
    if (state.isSuccessReservationBottomSheetVisible) {
        showSheet { onDismiss() }
    }
}
