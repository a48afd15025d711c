/*
 * Lays out the receiver form body: a scrollable column with the title and the shared fields, plus
 * a continue button overlaid at the bottom of a full-size Box. The column shows state values as
 * given; the button's label follows isMailDelivery and its enabled flag follows
 * state.isContinueButtonAvailable, so whether it can be pressed is decided upstream.
 */
package qn

import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.otp.KeyboardState
import app.otp.keyboardAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

@Composable
fun SelectReceiverContent(
    padding: PaddingValues,
    state: SelectReceiverUiState,
    onNameChange: (TextFieldValue) -> Unit,
    onPhoneChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    isMailDelivery: Boolean,
    onContinueClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Modifier order matters: Scaffold padding is applied and then consumed so imePadding does
        // not add the same insets again; imePadding sits before verticalScroll so the scroll
        // viewport shrinks above the keyboard; the 20dp side padding comes after scrolling and so
        // applies inside the scrolled content.
        Column(
            modifier = Modifier
                .padding(padding)
                .consumeWindowInsets(padding)
                .imePadding()
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Text(
                text = LocalAppStrings.current.selectReceiverTitle,
                modifier = Modifier.padding(top = 20.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            // requestFocusEmail is filled from state.isSelectedTypeOfDeliveryMail, not from the
            // isMailDelivery parameter that picks the button label.
            SelectReceiverFields(
                name = state.name,
                nameError = state.nameError,
                phone = state.phone,
                phoneError = state.phoneError,
                email = state.email,
                emailError = state.emailError,
                onNameChange = onNameChange,
                onPhoneChange = onPhoneChange,
                onEmailChange = onEmailChange,
                requestFocusEmail = state.isSelectedTypeOfDeliveryMail,
            )
        }
        // The bottom button is shown only while the keyboard is closed
        if (keyboardAsState().value == KeyboardState.Closed) {
            // Aligned to BottomCenter of the outer Box, this sits over the column rather than
            // below it, drawn on the surface colour above the column's content.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(LocalAppColors.current.surface)
            ) {
                // The click goes to the onContinueClick passed here, which the screen supplies as
                // its onFocusScreen.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                    label = if (isMailDelivery) {
                        LocalAppStrings.current.receiverButtonMail
                    } else {
                        LocalAppStrings.current.receiverButton
                    },
                    onClick = onContinueClick,
                    enabled = state.isContinueButtonAvailable
                )
            }
        }
    }
}
