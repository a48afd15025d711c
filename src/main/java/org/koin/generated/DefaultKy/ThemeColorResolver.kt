package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDPreferences

/**
 * Each resolver picks the light or dark variant of one preference color for the current theme, or
 * a themed fallback when it is absent (a missing variant never borrows the other mode's value).
 * Plain form of the lowered ThemeColorResolver.java.
 */
object ThemeColorResolver {
    @Composable
    fun themeColor(preferences: SIDPreferences?): Color = preferences?.themeColor.forTheme() ?: Color.themeFallback()

    @Composable
    fun primaryColor(preferences: SIDPreferences?): Color = preferences?.primaryColor.forTheme() ?: Color.primaryFallback()

    @Composable
    fun secondaryColor(preferences: SIDPreferences?): Color = preferences?.secondaryColor.forTheme() ?: Color.secondaryFallback()

    @Composable
    fun widgetBackgroundColor(preferences: SIDPreferences?): Color =
        preferences?.widgetBackgroundColor.forTheme() ?: Color.widgetFallback()

    @Composable
    fun warningColor(preferences: SIDPreferences?): Color = preferences?.warningColor.forTheme() ?: Color.warningFallback()

    @Composable
    private fun SIDColor?.forTheme(): Color? {
        val isDark = isDarkTheme()
        return remember(isDark, this) { (if (isDark) this?.dark else this?.light)?.let { Color(it) } }
    }
}
