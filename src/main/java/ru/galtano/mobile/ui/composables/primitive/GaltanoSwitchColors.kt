package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.sizing.LocalAppColors

/**
 * Twelve switch colors grouped as thumb, track and border, each in checked, unchecked,
 * disabled-checked and disabled-unchecked order (the Kotlin form of GaltanoSwitchColors.java,
 * which holds them as packed longs).
 */
data class GaltanoSwitchColors(
    val checkedThumbColor: Color,
    val uncheckedThumbColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledUncheckedThumbColor: Color,
    val checkedTrackColor: Color,
    val uncheckedTrackColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledUncheckedTrackColor: Color,
    val checkedBorderColor: Color,
    val uncheckedBorderColor: Color,
    val disabledCheckedBorderColor: Color,
    val disabledUncheckedBorderColor: Color,
) {
    companion object {
        /**
         * Theme colors: trackColor fills the checked track and border, outlineColor the unchecked
         * track and border and the disabled-unchecked border, disabledTrackColor the
         * disabled-checked track and border.
         */
        @Composable
        fun defaultColors(trackColor: Color = LocalAppColors.current.trackColor): GaltanoSwitchColors {
            val colors = LocalAppColors.current
            return GaltanoSwitchColors(
                colors.thumbColor, colors.thumbColor, colors.disabledCheckedThumbColor, colors.disabledUncheckedThumbColor,
                trackColor, colors.outlineColor, colors.disabledTrackColor, colors.disabledUncheckedTrackColor,
                trackColor, colors.outlineColor, colors.disabledTrackColor, colors.outlineColor,
            )
        }
    }
}
