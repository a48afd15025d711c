package app.ui.sizing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The theme locals under the names the screens use: the text styles local (its value is [AppTypography], which the
 * Kotlin screens import as Typography), and the styles, colours, strings, shapes and sizes the screens read from here.
 */
object AppLocals {
    @JvmField val typography: ProvidableCompositionLocal<AppTypography> = LocalAppTypography
    @JvmField val local = typography
    @JvmField val LocalValues = typography
    @JvmField val LocalAppLocals = typography
    @JvmField val LocalTypography = typography
    @JvmField val LOCAL = typography
    @JvmField val typographyLocal = typography
    @JvmField val key = typography

    @JvmField val textStyles = LocalAppTypography
    @JvmField val localTypography = LocalAppTypography
    @JvmField val cache = LocalAppColors
    @JvmField val dimens = LocalAppDimens
    @JvmField val strings = app.ui.sizing.AppStrings
    @JvmField val AppStrings = app.ui.sizing.AppStrings
    @JvmField val shapes = AppShapes
    @JvmField val Dimens = AppDimens

    @get:JvmName("typographyStyles")
    val Typography: AppTypography get() = AppTypography

    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val AppColors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val current: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    /** The strings local, for code that reads `AppLocals.provides.appStrings.current`. */
    object provides {
        @JvmField val appStrings = LocalAppStrings
    }

    @Composable
    @ReadOnlyComposable
    fun isDarkTheme(): Boolean = LocalAppColors.current.isDark
}
