/*
 * Renders an expiry-date text input by handing everything to InputField. The caller's value and
 * change callback pass straight through, and the displayed text is formatted by
 * transformExpireDate wrapped in ExpireDateFunctionAdapter.
 */
package app.cardform

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cardinput.InputField
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sizing.LocalAppStrings

/**
 * The isEnabled argument feeds InputField's isError flag. The field itself is always enabled and
 * unfocused, and clicks on it do nothing.
 */
@Composable
fun ExpireDateField(
    modifier: Modifier,
    value: TextFieldValue,
    onExpireDateChange: (value: TextFieldValue) -> Unit,
    isEnabled: Boolean,
    label: String?,
    textStyle: KeyboardActions,
    formField: KeyboardOptions
) {
    // Hint and placeholder text come from LocalAppStrings.current during composition, so they
    // follow whatever strings the surrounding composition provides.
    InputField(
        modifier = modifier,
        keyboardOptions = formField,
        keyboardActions = textStyle,
        visualTransformation = ExpireDateFunctionAdapter(::transformExpireDate),
        isError = isEnabled,
        isEnabled = true,
        isFocused = false,
        value = value,
        hint = LocalAppStrings.current.expireDateSupportingText,
        label = label,
        onValueChange = onExpireDateChange,
        onClick = { },
        placeholder = LocalAppStrings.current.expireDatePlaceholder,
    )
}
