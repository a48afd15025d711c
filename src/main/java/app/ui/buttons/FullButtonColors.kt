/*
 * Holds one button's colors for normal, touched and disabled states, with each touched or disabled
 * color defaulting to its normal one, and resolves the loader color through a fallback chain.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.sizing.LocalAppColors

data class FullButtonColors(
    val containerColor: Color,
    val contentColor: Color? = null,
    val disabledContainerColor: Color = containerColor,
    val disabledContentColor: Color? = contentColor,
    val touchContainerColor: Color = containerColor,
    val touchContentColor: Color? = contentColor,
    val borderColor: Color? = null,
    val touchBorderColor: Color? = borderColor,
    val disabledBorderColor: Color? = borderColor,
    val iconColor: Color? = null,
    val touchIconColor: Color? = iconColor,
    val disabledIconColor: Color? = iconColor,
    val loaderColor: Color? = contentColor,
) {
    /**
     * Example: setting only containerColor and iconColor leaves loaderColor and contentColor null,
     * so the icon color is used.
     */
    @Composable
    internal fun resolveLoaderColor(): Color =
        loaderColor
            ?: contentColor
            ?: iconColor
            ?: LocalAppColors.current.loader
}
