package app.productcard

import androidx.compose.foundation.layout.Spacer
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * kind 0 draws a padded, labelled title followed by a spacer. kind 1 adds a 52 spacer, and any
 * other kind adds a 32 spacer.
 */
class ProductCardSpacerItem(
    val kind: Int,
) : (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        value: androidx.compose.foundation.lazy.LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, changed = 16 gives false and 17 gives true. A false result skips
                // drawing and calls composer.skipToGroupEnd().
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // spacing feeds both the padded modifier and the spacer after the text, so
                    // changing it moves both.
                    val spacing = 20f
                    val modifier = androidx.compose.ui.Modifier
                    val padded = modifier.padding(horizontal = androidx.compose.ui.unit.Dp(spacing), vertical = 0.0.dp)
                    // The background and text colors both come from LocalAppColors, read at
                    // separate calls.
                    val background = (composer.consume(LocalAppColors) as AppColors).labelBackground
                    composer.consume(LocalAppShapes)
                    // The padded, rounded background is applied before the 16 and 12 inner values,
                    // so those values sit inside the colored area.
                    val labelModifier = (padded.background(androidx.compose.ui.graphics.Color(background.toULong()), J.f_2.a(4f))).padding(horizontal = 16.dp, vertical = 12.dp)
                    val text = (composer.consume(LocalAppStrings) as AppStrings).sectionTitle
                    val style = (composer.consume(LocalAppTypography) as AppTypography).labelStyle
                    W.c6_2.b(
                        text,
                        labelModifier,
                        (composer.consume(LocalAppColors) as AppColors).labelText,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65528,
                    )
                    Spacer(modifier.height(androidx.compose.ui.unit.Dp(spacing)))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // Same skip rule as kind 0.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    Spacer(androidx.compose.ui.Modifier.height(52.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Same skip rule as kind 0.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    Spacer(androidx.compose.ui.Modifier.height(32.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
