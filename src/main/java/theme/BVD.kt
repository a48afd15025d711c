package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.sizing.AppColors
import app.ui.sizing.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The current theme as the order list cards read it (BVD.colorPalette.colorTextContentPrimary,
 * BVD.strings.orderNumber(...)): the same locals that AppTheme and AppLocals read.
 */
object BVD {
    val colorPalette: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = LocalAppShapes.current

    val strings: AppStrings
        @Composable @ReadOnlyComposable get() = LocalAppStrings.current
}
