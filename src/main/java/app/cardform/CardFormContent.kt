package app.cardform

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.core.CardFormCallbacks
import ru.quasavia.sdk.card.CardType
import ru.quasavia.sdk.models.ApiError
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Content of the new card form shown inside [AnimatedVisibility][androidx.compose.animation.AnimatedVisibility]:
 * the card number field, the expire date and CVV fields in a row, and a row with a label,
 * an icon button and a switch.
 *
 * @param modifier Horizontal content modifier shared with the form header.
 * @param state Current values and validation state of the form.
 * @param callbacks Input change and click callbacks.
 * @param focusManager Used to move focus to the next field on the keyboard "next" action.
 * @param keyboardController Used on the keyboard "done" action of the CVV field.
 */
@Composable
fun AnimatedVisibilityScope.CardFormContent(
    modifier: Modifier,
    state: AddNewCardFormData,
    callbacks: CardFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    Column {
        // Card number — full width
        val verificationError = state.error
        // The field shows an error when local validation fails or when verification returned an
        // error, even if the number itself passes validation.
        val isCardNumberError = !state.isCardNumberValid || verificationError != null
        // A verification error takes priority over the local invalid-number message. A null
        // message is passed on as an empty string.
        val cardNumberErrorText = if (verificationError != null) {
            ApiError.getFullErrorDescription(LocalContext.current, verificationError.message ?: "")
        } else if (!state.isCardNumberValid) {
            LocalAppStrings.current.invalidCardNumber
        } else {
            null
        }
        // The card type passed here is always UNKNOWN, whatever state.cardType holds. The header
        // shows the brand from state.cardType instead.
        CardNumberField(
            modifier.fillMaxWidth().padding(top = 4.dp),
            modifier,
            state.cardNumber,
            callbacks.onCardNumberChange as (TextFieldValue) -> Unit,
            CardType.UNKNOWN,
            isCardNumberError,
            cardNumberErrorText,
            KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        )

        // The shared modifier carries the same horizontal padding as the header, so the fields
        // line up with the header's content.
        Row(
            modifier = modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The expiry field takes half of the row's incoming width, so the 12 dp gap comes out
            // of the other half.
            ExpireDateField(
                Modifier.fillMaxWidth(0.5f),
                state.expireDate,
                callbacks.onExpireDateChange as (TextFieldValue) -> Unit,
                !state.isExpireDateValid,
                if (!state.isExpireDateValid) LocalAppStrings.current.invalidExpireDate else null,
                KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            )

            // CVV is the last field, so its Done action hides the keyboard instead of moving
            // focus. It uses a numeric password keyboard type.
            CvvField(
                null,
                state.cvv,
                callbacks.onCvvChange as (TextFieldValue) -> Unit,
                !state.isCvvValid,
                if (!state.isCvvValid) LocalAppStrings.current.invalidCvv else null,
                callbacks.onShowCvvTipClick as () -> Unit,
                KeyboardActions(onDone = { keyboardController?.hide() }),
                KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            )
        }

        Row(
            modifier = modifier.padding(top = 22.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the label take all the free space, which pushes the info button and
            // the switch to the end of the row.
            Text(
                LocalAppStrings.current.saveCardLabel,
                Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )

            Spacer(modifier = Modifier.width(16.dp))

            IconButton(onClick = callbacks.onRememberCardInfoClick as () -> Unit, enabled = true) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }

            Spacer(modifier = Modifier.width(12.dp))

            // No minimum touch target so the switch keeps its own size in the row
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                Switch(checked = state.rememberCardToggle, onCheckedChange = callbacks.onToggleChange as (Boolean) -> Unit)
            }
        }
    }
}
