package app.serializers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.sizing.AppColors
import app.ui.sizing.AppShapes
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography

/** The current theme's colours, text styles and shapes, as the screens read them: AppTheme.colors.textPrimary. */
object AppTheme {
    /** The colours local, for Java code that consumes it: AppTheme.LocalAppColors. */
    @JvmField val LocalAppColors = app.ui.sizing.LocalAppColors

    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = LocalAppShapes.current
}
