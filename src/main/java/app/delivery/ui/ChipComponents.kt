/*
 * Renders a chip as a read-only text field with a trailing icon, whose border colour shows whether
 * it is selected. A tap hands the chip's own label back to the caller, so the caller decides what
 * selection means.
 */
package app.delivery.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.extensions.toTextFieldValue
import app.serializers.AppTheme
import app.ui.defaults.appTextFieldColors
import app.ui.field.AppTextField
import ru.galtano.mobile.R

/**
 * selected changes only the border colour; the text, icon and background colours stay the same
 * either way.
 */
@Composable
fun ChipItem(
    label: String,
    selected: Boolean,
    onClick: (label: String) -> Unit
) {
    // Clipping comes before border and clickable, so the drawn border and the press ripple both
    // follow the same 4dp rounded shape.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(4.dp))
        .border(
            width = 1.dp,
            color = if (selected) AppTheme.colors.accent else AppTheme.colors.secondary,
            shape = RoundedCornerShape(4.dp)
        )
        .clickable {
            // The label goes back unchanged, so callers tell chips apart by label; two chips with
            // the same label report the same value.
            onClick(label)
        }
    // Disabled field only shows the label; clicks are handled by the modifier
    AppTextField(
        value = label.toTextFieldValue(),
        onValueChange = {},
        modifier = modifier,
        enabled = false,
        textStyle = AppTheme.typography.inputText,
        trailingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.corderedl),
                contentDescription = null
            )
        },
        colors = appTextFieldColors(
            backgroundColor = AppTheme.colors.surface,
            textColor = AppTheme.colors.textPrimary,
            disabledTextColor = AppTheme.colors.textPrimary,
            borderColor = AppTheme.colors.textPrimary,
            placeholderColor = AppTheme.colors.hint,
            labelColor = AppTheme.colors.textPrimary,
            iconColor = AppTheme.colors.icon
        ),
        cursorColor = AppTheme.colors.textPrimary
    )
}
