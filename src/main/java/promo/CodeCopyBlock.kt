/*
 * Shows a code as selectable text above a full-width copy button. Pressing the button puts the
 * code on the system clipboard and then notifies the caller through onCopyClick.
 */
package promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import app.ui.sizing.LocalAppStrings

@Composable
fun CodeCopyBlock(
    modifier: Modifier,
    code: String,
    onCopyClick: () -> Unit
) {
    // This is read during composition because a composition local can't be read inside the plain
    // click lambda, so the lambda captures this instance instead.
    val clipboard = LocalClipboardManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelectionContainer {
            Text(text = code)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The copy happens before onCopyClick, so the callback runs only after the clipboard
        // already holds the code.
        PrimaryButtonWithOptions(
            modifier = Modifier.fillMaxWidth(1f),
            label = LocalAppStrings.current.copyCode,
            onClick = {
                clipboard.setText(AnnotatedString(code))
                onCopyClick()
            }
        )
        // This trailing gap is part of the Column, so it counts toward the size measured through
        // the caller's modifier.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
