package app.ui.compose2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * One bound field of the range filter, as RangeFilterContent calls it (the lowered ContentRenderer kind 0 passes the
 * same six arguments): a one-line outlined field showing [text], with [hint] (the range limit) as placeholder and
 * [prefix] ("от" / "до") before the value. Typing reports the new value through [onDecrement]; the keyboard's Done
 * action calls [onIncrement], where RangeFilterContent sends the typed bounds. The parameter names are the callers'.
 * The callers parse the text as a whole number, so the keyboard is numeric.
 */
@Composable
fun FilterTextField(
    modifier: Modifier,
    text: TextFieldValue,
    hint: String,
    prefix: String,
    onIncrement: () -> Unit,
    onDecrement: (TextFieldValue) -> Unit,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onDecrement,
        modifier = modifier,
        textStyle = LocalAppTypography.current.body,
        placeholder = { Text(text = hint, color = LocalAppColors.current.textSecondary) },
        prefix = { Text(text = prefix, color = LocalAppColors.current.textSecondary) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onIncrement() }),
        singleLine = true,
    )
}
