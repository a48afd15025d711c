package app.cardinput

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The receiver sheet's text field: [InputField] with the check's [errorText] shown as its hint
 * under the field, and a clear button that calls [onClear] (as the receiver fields of the checkout
 * form use InputField).
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isError: Boolean,
    value: TextFieldValue,
    errorText: String?,
    label: String? = null,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
) {
    InputField(
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        isError = isError,
        value = value,
        hint = errorText,
        label = label,
        onValueChange = onValueChange,
        onClick = onClear,
    )
}

/**
 * The receiver sheet's phone field: [AppTextField]'s behaviour with the digits shown through
 * [PhoneVisualTransformation], as the checkout form's phone field shows them.
 */
@Composable
fun PhoneTextField(
    modifier: Modifier = Modifier,
    isError: Boolean,
    value: TextFieldValue,
    errorText: String?,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
) {
    InputField(
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = PhoneVisualTransformation(),
        isError = isError,
        value = value,
        hint = errorText,
        onValueChange = onValueChange,
        onClick = onClear,
    )
}
