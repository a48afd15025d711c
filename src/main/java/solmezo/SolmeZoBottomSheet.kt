/*
 * Bottom sheet body for entering a custom amount, made of a single-line numeric field, a hint line
 * and an apply button. The field is controlled: it shows state.value and reports each edit through
 * onChange, so the caller must feed edits back into a new SolmeZoState or the text never changes.
 * state.isValid gates both paths to onDismiss, the Done key and the apply button. The raw digits
 * are displayed through PriceVisualTransformation.
 */
package solmezo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
fun SolmeZoBottomSheetContent(
    state: SolmeZoState,
    onChange: (TextFieldValue) -> Unit = {},
    onDismiss: () -> Unit,
) {
    val currentValue = state.value

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // При открытии показывает клавиатуру и переводит фокус на поле ввода.
    LaunchedEffect(null) {
        // The constant null key makes this run once when the sheet enters composition rather than
        // on every recomposition, and a missing keyboard controller is skipped.
        keyboardController?.show()
        focusRequester.requestFocus()
    }

    Column {

        // KeyboardType.Number only asks for a numeric keyboard, so other characters can still
        // reach onChange, and they make isValid false.
        TextField(
            value = currentValue,
            onValueChange = onChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .padding(top = 12.dp)
                .padding(horizontal = 20.dp)
                .heightIn(min = 52.dp),
            singleLine = true,
            textStyle = LocalTypography.current.inputText,
            placeholder = {
                Text(LocalStrings.current.customValuePlaceholder)
            },
            trailingIcon = if (currentValue.text.isNotEmpty()) {
                {
                    // Clearing sends an empty TextFieldValue, which isValid rejects, so the field
                    // shows an error and the apply button stays disabled until new digits arrive.
                    IconButton(onClick = { onChange(TextFieldValue()) }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            } else {
                null
            },
            isError = !state.isValid,
            visualTransformation = PriceVisualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    if (state.isValid) {
                        // Done always hides the keyboard but closes the sheet only for a valid
                        // amount; for example, "250" is below 300, so the sheet stays open with
                        // the error shown.
                        onDismiss()
                    }
                }
            ),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = LocalAppColors.current.fieldBackground,
                unfocusedContainerColor = LocalAppColors.current.fieldBackground,
            ),
        )

        Text(
            text = LocalStrings.current.customValueHint,
            modifier = Modifier
                .padding(top = 4.dp, bottom = 8.dp)
                .padding(horizontal = 20.dp),
            color = LocalAppColors.current.secondaryText,
            style = LocalTypography.current.caption
        )

        // This uses the same gate as Done: the button is enabled only when isValid holds, as for
        // "1500", which is displayed grouped with the suffix.
        PrimaryButton(
            label = LocalStrings.current.applyButton,
            onClick = onDismiss,
            enabled = state.isValid,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
        )
    }
}
