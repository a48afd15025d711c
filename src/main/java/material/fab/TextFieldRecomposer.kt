/*
 * Forwards every text-field parameter unchanged to TextFieldDecoration, passing the Compose
 * `changed` and `default` bitmasks through updateChangedFlags.
 */
package material.fab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.widgets.TextLayoutFocusPair
import typography.LayoutResult
import typography.RichText
import typography.TextAppearance

@Composable
internal fun TextFieldRecomposer(
    text: RichText,
    modifier: Modifier,
    textColor: Long,
    selectionColor: Long,
    cursorColor: Long,
    disabledTextColor: Long,
    maxLines: Int,
    singleLine: Boolean,
    minLines: Int,
    textStyles: Map<String, TextLayoutFocusPair>,
    onTextLayout: (LayoutResult) -> Unit,
    textStyle: TextAppearance,

    changed: Int, default: Int,
) {
    // Setting bit 0 with `changed or 1` marks this call as forced for the Compose runtime. The
    // remaining bits, and the default mask, are re-encoded by updateChangedFlags for the callee.
    TextFieldDecoration(
        text = text,
        modifier = modifier,
        textColor = textColor,
        selectionColor = selectionColor,
        cursorColor = cursorColor,
        disabledTextColor = disabledTextColor,
        maxLines = maxLines,
        singleLine = singleLine,
        minLines = minLines,
        textStyles = textStyles,
        onTextLayout = onTextLayout,
        textStyle = textStyle,

        changed = updateChangedFlags(changed or 1),
        default = updateChangedFlags(default)
    )
}
