/*
 * Describes a mini user info widget with optional title, icon, badge, initials and value, light
 * and dark colors for the avatar and phone number, and the click, load and nested widget fields of
 * the ELKData contract. replaceWidgets swaps the nested widgets by making a copy, and isFill
 * reports whether any visible content is set. The companion's composable resolveAvatarColor takes
 * one light and dark pair and returns the color for the current theme, cached across
 * recompositions.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color as ColorValue
import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

data class ELKUserInfoMini(
    val title: String? = null,
    val icon: String? = null,
    val badge: String? = null,
    val iconSize: Int? = null,
    val initials: String? = null,
    val value: String? = null,
    val space: Int? = null,
    val subtype: ElkSubtype = ElkSubtypes.DEFAULT,
    val isShowClickable: Boolean? = null,
    val avatarBackgroundColorLight: ELKColorModel? = null,
    val avatarBackgroundColorDark: ELKColorModel? = null,
    val avatarTextColorLight: ELKColorModel? = null,
    val avatarTextColorDark: ELKColorModel? = null,
    val phoneNumberColorLight: ELKColorModel? = null,
    val phoneNumberColorDark: ELKColorModel? = null,
    override val click: Click? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData, ElkWidgetData, ClickableWidget {
    override val type: String = "UserInfoMini"
    /**
     * These four are declared in the body, so the data class leaves them out of equals, hashCode
     * and copy, and they start as null on every new instance.
     */
    override var elkAvatarStatus: String? = null
    override var elkTooltip: String? = null
    override var elkLabel: String? = null
    override var elkDescription: String? = null

    /**
     * The copy keeps every constructor field, but the four body vars above come back as null.
     */
    override fun replaceWidgets(list: List<ELKData>?): ELKData = copy(widgets = list)

    /**
     * True when any of these five fields is set: a badge of "x" alone gives true, while only
     * iconSize, space or colors give false.
     */
    override fun isFill(): Boolean {
        return title != null || icon != null || badge != null || initials != null || value != null
    }

    companion object {
        // Picks the light or dark color depending on the current theme.
        @Composable
        fun resolveAvatarColor(
            colorLight: ELKColorModel?,
            colorDark: ELKColorModel?
        ): ColorValue {
            val isDark = isDarkTheme()

            // Keyed on the theme flag and both colors, so a theme switch or a new color pair
            // recomputes the value, and otherwise the cached one is reused.
            return remember(isDark, colorLight, colorDark) {
                // When toColorValue yields null, Unspecified is used, so the caller always gets a
                // Color.
                val lightValue = ColorResolver.toColorValue(colorLight, NoOpUnitLambda2) ?: ColorValue.Unspecified
                val darkValue = ColorResolver.toColorValue(colorDark, NoOpUnitLambda2) ?: ColorValue.Unspecified

                mutableStateOf(
                    if (isDark) darkValue else lightValue
                )
            }.value
        }
    }
}

/** The mini user info as ElkSpaceContent (WebViewConfig) and the lowered mini composables (ElkUserInfoMini) name it. */
typealias WebViewConfig = ELKUserInfoMini
typealias ElkUserInfoMini = ELKUserInfoMini
