/*
 * Forwards every text-field parameter unchanged to TextFieldBody. Only the Compose `changed` and
 * `default` bitmasks are adjusted before the call.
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
internal fun TextFieldDecorationRefresh(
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
    // `changed or 1` sets bit 0 of the changed mask, which the Compose runtime treats as a forced
    // update, so TextFieldBody does not skip because its inputs look unchanged. Both masks pass
    // through updateChangedFlags so the per-parameter bits fit this new call site.
    TextFieldBody(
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
