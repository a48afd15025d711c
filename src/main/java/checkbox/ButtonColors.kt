package checkbox

import androidx.compose.ui.graphics.Color

/**
 * The twelve colors of [Checkbox]: check icon, box and border, each in checked, unchecked,
 * disabled-checked and disabled-unchecked order (the order [Checkbox]'s default passes them).
 */
data class ButtonColors(
    val checkedIconColor: Color,
    val uncheckedIconColor: Color,
    val disabledCheckedIconColor: Color,
    val disabledUncheckedIconColor: Color,
    val checkedBoxColor: Color,
    val uncheckedBoxColor: Color,
    val disabledCheckedBoxColor: Color,
    val disabledUncheckedBoxColor: Color,
    val checkedBorderColor: Color,
    val uncheckedBorderColor: Color,
    val disabledCheckedBorderColor: Color,
    val disabledUncheckedBorderColor: Color,
)
