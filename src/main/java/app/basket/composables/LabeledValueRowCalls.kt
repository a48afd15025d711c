@file:JvmName("LabeledValueRowCalls")

package app.basket.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.sizing.AppColors
import app.ui.sizing.AppTypography

/**
 * LabeledValueRow for the lowered Java caller (LabelTextWrapper), which holds the two colours as packed
 * longs: the same call with the colours unpacked. Parameters, their order and their defaults are
 * LabeledValueRow's, so a caller's defaults mask means the same.
 */
@Composable
@JvmName("LabeledValueRow")
fun labeledValueRowWithPackedColors(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    labelStyle: TextStyle = AppTypography.current.label,
    valueStyle: TextStyle = labelStyle,
    labelColor: Long = AppColors.current.text.value.toLong(),
    valueColor: Long = labelColor
) {
    LabeledValueRow(modifier, label, value, labelStyle, valueStyle, Color(labelColor.toULong()), Color(valueColor.toULong()))
}
