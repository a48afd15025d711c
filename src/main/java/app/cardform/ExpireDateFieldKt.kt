package app.cardform

import K.v0_2
import K.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sizing.LocalAppStrings

@Composable
fun ExpireDateField(
    modifier: Modifier,
    value: TextFieldValue,
    onExpireDateChange: (value: TextFieldValue) -> Unit,
    isEnabled: Boolean,
    label: String,
    textStyle: v0_2,
    formField: w0_2
) {
    InputField(
        modifier = modifier,
        formField = formField,
        textStyle = textStyle,
        visualTransformation = ExpireDateFunctionAdapter(::transformExpireDate),
        isEnabled = isEnabled,
        true,
        false,
        value = value,
        label = label,
        placeholder = LocalAppStrings.current.expireDatePlaceholder,
        onValueChange = onExpireDateChange,
        onClick = { },
        supportingText = LocalAppStrings.current.expireDateSupportingText,
        isError = false
    )
}
