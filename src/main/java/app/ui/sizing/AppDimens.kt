package app.ui.sizing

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
}

val LocalAppDimens = staticCompositionLocalOf { AppDimens }
