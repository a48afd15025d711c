package app.productcard

import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppStrings
import app.theme.LocalAppTypography

/**
 * kind 0 draws a padded, labelled title followed by a spacer. kind 1 adds a 52 spacer, and any
 * other kind adds a 32 spacer.
 */
class ProductCardSpacerItem(
    val kind: Int,
) : (E.g_2, androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(
        value: E.g_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, changed = 16 gives false and 17 gives true. A false result skips
                // drawing and calls composer.E().
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // spacing feeds both the padded modifier and the spacer after the text, so
                    // changing it moves both.
                    val spacing = 20f
                    val modifier = androidx.compose.ui.e_2.a_2.a
                    val padded = androidx.compose.foundation.layout.f_2.h(modifier, spacing, 0.0f, 2)
                    // The background and text colors both come from LocalAppColors, read at
                    // separate calls.
                    val background = (composer.k(LocalAppColors) as AppColors).labelBackground
                    composer.k(LocalAppShapes)
                    // The padded, rounded background is applied before the 16 and 12 inner values,
                    // so those values sit inside the colored area.
                    val labelModifier = androidx.compose.foundation.layout.f_2.g(
                        androidx.compose.foundation.a_2.b(padded, background, J.f_2.a(4f)),
                        16f,
                        12f,
                    )
                    val text = (composer.k(LocalAppStrings) as AppStrings).sectionTitle
                    val style = (composer.k(LocalAppTypography) as AppTypography).labelStyle
                    W.c6_2.b(
                        text,
                        labelModifier,
                        (composer.k(LocalAppColors) as AppColors).labelText,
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
                    com.google.android.gms.internal.measurement.j0_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.e(modifier, spacing),
                    )
                } else {
                    composer.E()
                }
            }

            1 -> {
                // Same skip rule as kind 0.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    com.google.android.gms.internal.measurement.j0_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.e_2.a_2.a, 52f),
                    )
                } else {
                    composer.E()
                }
            }

            else -> {
                // Same skip rule as kind 0.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    com.google.android.gms.internal.measurement.j0_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.e_2.a_2.a, 32f),
                    )
                } else {
                    composer.E()
                }
            }
        }
    }
}
