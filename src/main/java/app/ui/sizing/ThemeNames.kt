package app.ui.sizing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The colours under the class name some screens use: Cache.current, Cache.cache.current. */
typealias Cache = AppColors

/** The colours local under the names some screens use. */
val LocalDefaultCache = LocalAppColors
val LocalCache = LocalAppColors
val cache = LocalAppColors

/** The text styles local under the name some screens use: LocalPresets.current.titleStyle. */
val LocalPresets = LocalAppTypography

/** The current colours, for screens that read them directly: SkClr.textPrimary. */
val SkClr: AppColors
    @Composable @ReadOnlyComposable get() = LocalAppColors.current

/** The current text styles, for screens that read them directly: SkT.body. */
val SkT: AppTypography
    @Composable @ReadOnlyComposable get() = LocalAppTypography.current

/** The text styles local under the holder name some screens use: TypographyCache.cache.current.summaryRow. */
object TypographyCache {
    @JvmField val cache = LocalAppTypography
}

/** The strings local under the holder name some screens use: StringsLocal.strings.current.applyLabel. */
object StringsLocal {
    @JvmField val strings = LocalAppStrings
    @JvmField val local = LocalAppStrings
}

/** The text styles local under the holder name some screens use: TypographyLocal.typography.current.badgeStyle. */
object TypographyLocal {
    @JvmField val typography = LocalAppTypography
    @JvmField val local = LocalAppTypography
}
