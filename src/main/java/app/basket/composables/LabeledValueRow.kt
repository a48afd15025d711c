/*
 * Draws one line of text with a label on the left and its value pushed to the right edge. The
 * value's style and color default to the label's unless they are passed separately.
 */
package app.basket.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppTypography

@Composable
fun LabeledValueRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    labelStyle: TextStyle = AppTypography.current.label,
    valueStyle: TextStyle = labelStyle,
    labelColor: Color = AppColors.current.text,
    valueColor: Color = labelColor
) {
    // The label's weight of 1 gives it all the width left over after the 20dp spacer and the
    // unweighted value. The value therefore sits flush right, and a long label wraps instead of
    // squeezing the value.
    Row (modifier) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = labelColor,
            style = labelStyle
        )
        Spacer(
            modifier = Modifier.width(20.dp)
        )
        Text(
            text = value,
            color = valueColor,
            style = valueStyle
        )

    }
}
