/*
 * Renders the receiver form as a stateless screen: SelectReceiverScreen wraps a Scaffold whose top
 * bar and body come from sibling composables, and SelectReceiverFields draws the name, phone and
 * email inputs. Every value and error is read from the caller's state, and every edit leaves
 * through a callback, so nothing typed is kept here. Keyboard actions chain the fields: Next moves
 * focus from name to phone to email, and Done on email hides the keyboard.
 */
package qn

import app.receiver.errors.emailErrorText
import app.receiver.errors.nameCheckErrorText
import app.receiver.errors.phoneErrorText
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.cardinput.InputField
import app.cardinput.PhoneVisualTransformation

/**
 * The top bar gets both the back and continue handlers, while the body's bottom button is wired to
 * onFocusScreen instead of onContinueClick.
 */
@Composable
fun SelectReceiverScreen(
    state: SelectReceiverUiState,
    isMailDelivery: Boolean,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
    onNameChange: (TextFieldValue) -> Unit,
    onPhoneChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onFocusScreen: () -> Unit,

) {

    // navigationBarsPadding on the Scaffold itself keeps both the bar and the content above the
    // system navigation bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            SelectReceiverTopBar(isMailDelivery, onBackClick, onContinueClick)
        },
        containerColor = LocalAppColors.current.background,
        content = { padding ->
            SelectReceiverContent(
                padding = padding,
                state = state,
                onNameChange = onNameChange,
                onPhoneChange = onPhoneChange,
                onEmailChange = onEmailChange,
                isMailDelivery = isMailDelivery,
                onContinueClick = onFocusScreen
            )
        }
    )
}

/**
 * Emits spacers and fields straight into the caller's layout with no container of its own, so it
 * relies on the surrounding Column to stack them vertically.
 */
@Composable
fun SelectReceiverFields(
    name: TextFieldValue,
    nameError: NameCheckError,
    phone: TextFieldValue,
    phoneError: PhoneError,
    email: TextFieldValue,
    emailError: EmailError,
    onNameChange: (TextFieldValue) -> Unit,
    onPhoneChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    requestFocusEmail: Boolean)
{
    val focusManager = LocalFocusManager.current
    // The controller is nullable, so Done calls hide() through a safe call and does nothing when
    // no controller is present.
    val keyboardController = LocalSoftwareKeyboardController.current

    Spacer(modifier = Modifier.height(20.dp))
    // Any error other than NO_ERROR marks the field as failing and its hint carries the matching
    // message; a click sends an empty TextFieldValue through onNameChange, so clearing goes
    // through the same path as typing.
    InputField(
        modifier = Modifier.fillMaxWidth(),
        isError = nameError != NameCheckError.NO_ERROR,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        label = if (requestFocusEmail) {
            LocalAppStrings.current.receiverNameLabelMail
        } else {
            LocalAppStrings.current.receiverNameLabel
        },
        hint = nameCheckErrorText(nameError),
        value = name,
        onValueChange = onNameChange,
        onClick = { onNameChange(TextFieldValue()) }
    )

    Spacer(modifier = Modifier.height(8.dp))
    // The visual transformation only changes what is drawn; onPhoneChange still receives the
    // untransformed text as entered. This field passes no label.
    InputField(
        modifier = Modifier.fillMaxWidth(),
        visualTransformation = PhoneVisualTransformation(),
        isError = phoneError != PhoneError.NO_ERROR,
        hint = phoneErrorText(phoneError),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        value = phone,
        onValueChange = onPhoneChange,
        onClick = { onPhoneChange(TextFieldValue()) }
    )

    Spacer(modifier = Modifier.height(8.dp))
    // As the last field it uses Done, which hides the keyboard rather than moving focus further
    // down.
    InputField(
        modifier = Modifier.fillMaxWidth(),
        isError = emailError != EmailError.NO_ERROR,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        label = LocalAppStrings.current.emailLabel,
        hint = emailErrorText(emailError),
        value = email,
        onValueChange = onEmailChange,
        onClick = { onEmailChange(TextFieldValue()) }
    )

    // The tall trailing spacer lets the email field scroll clear of the bottom button that the
    // content overlays at the foot of the screen.
    Spacer(modifier = Modifier.height(84.dp))
}
