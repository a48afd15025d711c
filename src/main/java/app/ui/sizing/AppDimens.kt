/*
 * Holds fixed spacings, corner radii and image heights as Dp constants, with several names sharing
 * one value (8dp five ways, 160dp three ways). It exposes the object through a static composition
 * local whose default is the object itself.
 */
package app.ui.sizing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii and spacings shared by the screens. Read through [LocalAppDimens]. */
object AppDimens {
    val cornerRadius: Dp = 12.dp
    val cornerRadiusSmall: Dp = 8.dp
    val radiusSmall: Dp = 8.dp
    val smallCornerRadius: Dp = 8.dp
    val small: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val spacingXs: Dp = 4.dp
    val paddingXs2: Dp = 2.dp
    val large: Dp = 24.dp
    val paddingMedium: Dp = 16.dp
    val illustrationHeight: Dp = 160.dp

    /**
     * Reads the local, so it returns this same object unless a provider supplies another.
     */
    val current: AppDimens
        @Composable @ReadOnlyComposable get() = LocalAppDimens.current
    val emptyImageHeight: Dp = 160.dp
    val emptyStateImageHeight: Dp = 160.dp
}

val LocalAppDimens = staticCompositionLocalOf { AppDimens }

@Composable
@ReadOnlyComposable
fun appDimens(): AppDimens = LocalAppDimens.current
