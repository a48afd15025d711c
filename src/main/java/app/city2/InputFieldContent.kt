/*
 * Builds the decoration lambda for a text field as a row with a weighted box stacking a hint and
 * the supplied inner text field, followed by an optional trailing clear button. The fieldValue
 * state is shared: it is read to choose hint and button, and reset when clear is tapped. The
 * caller should pass the same state the field edits, or the hint and button won't track the typed
 * text.
 */
package app.city2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import input.InputFieldState

// Field row: a hint over the empty input and a clear button once text is entered and the field is active
internal fun inputFieldContent(
    controller: InputFieldState,
    onClear: (InputFieldState) -> Unit,
    innerTextField: @Composable () -> Unit,
    fieldValue: MutableState<TextFieldValue>,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives this box all the width the button leaves.
        Box(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            // Reading fieldValue.value here recomposes on each edit: text "" shows the hint, while
            // "a" hides it.
            if (fieldValue.value.text.isEmpty()) {
                Text(
                    text = LocalAppStrings.current.inputHint,
                    color = LocalAppColors.current.hintText,
                )
            }
            // Drawn after the hint in the same Box, so the field sits above the hint.
            innerTextField()
        }
        // Both checks are required, so an inactive field that holds text shows no button.
        if (fieldValue.value.text.isNotEmpty() && controller.isActive()) {
            // The remembered click lambda is rebuilt only when onClear or controller changes.
            IconButton(
                onClick = remember(onClear, controller) {
                    {
                        // The state is emptied before onClear runs, so the callback already sees
                        // empty text.
                        fieldValue.value = TextFieldValue()
                        onClear(controller)
                    }
                },
                modifier = Modifier.padding(end = 10.dp).size(20.dp),
                enabled = true,
            ) {
                // A null contentDescription gives the icon no accessibility label.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
