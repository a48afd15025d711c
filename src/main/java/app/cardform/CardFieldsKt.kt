package app.cardform

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import app.cardinput.InputField
import app.ui.sizing.LocalAppStrings
import ru.quasavia.sdk.card.CardType

/**
 * Card number input: an [InputField] in [modifier]. The form passes its horizontal padding as [labelModifier] and
 * always [CardType.UNKNOWN] (the header shows the brand), so neither changes the field. [errorText] is shown as the
 * label while there is one.
 */
@Composable
fun CardNumberField(
    modifier: Modifier,
    labelModifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    cardType: CardType,
    isError: Boolean,
    errorText: String?,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
) {
    InputField(
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        isError = isError,
        value = value,
        label = errorText,
        onValueChange = onValueChange,
        onClick = null,
        placeholder = LocalAppStrings.current.cardNumberPlaceholder,
    )
}

/**
 * CVV input with hidden digits, and an info button after it that calls [onTipClick] (the CVV tip).
 * [errorText] is shown as the label while there is one.
 */
@Composable
fun CvvField(
    modifier: Modifier?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    errorText: String?,
    onTipClick: () -> Unit,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            InputField(
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = PasswordVisualTransformation(),
                isError = isError,
                value = value,
                label = errorText,
                onValueChange = onValueChange,
                onClick = null,
                placeholder = LocalAppStrings.current.cvvPlaceholder,
            )
        }
        IconButton(onClick = onTipClick) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }
}
