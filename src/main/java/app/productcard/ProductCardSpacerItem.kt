/*
 * Composable lazy-list item whose kind picks one of three layouts. Kind 0 draws the section-title
 * label on a rounded background, followed by a 20 dp spacer. Kind 1 is a 52 dp spacer, and any
 * other value is a 32 dp spacer.
 */
package app.productcard

import androidx.compose.foundation.layout.Spacer
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class ProductCardSpacerItem(
    val kind: Int,
) : @androidx.compose.runtime.Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(
        value: androidx.compose.foundation.lazy.LazyItemScope,
    ) {
        when (kind) {
            0 -> {
                // spacing serves both as the label's horizontal inset and as the height of the
                // spacer after it, so changing it moves both.
                val spacing = 20f
                val modifier = androidx.compose.ui.Modifier
                val padded = modifier.padding(horizontal = androidx.compose.ui.unit.Dp(spacing), vertical = 0.0.dp)
                // The background and text colors both come from LocalAppColors.
                val background = LocalAppColors.current.labelBackground
                // Modifier order matters here: the 20 dp padding sits outside the background, and
                // the 16/12 dp padding sits inside it. The rounded background therefore stops 20
                // dp from each side and extends 16 dp horizontally and 12 dp vertically around the
                // text.
                val labelModifier = (padded.background(background, androidx.compose.foundation.shape.RoundedCornerShape(4.dp))).padding(horizontal = 16.dp, vertical = 12.dp)
                val text = LocalAppStrings.current.sectionTitle
                val style = LocalAppTypography.current.labelStyle
                androidx.compose.material.Text(
                    text,
                    labelModifier,
                    LocalAppColors.current.labelText,
                    style = style,
                )
                // Built from the bare modifier rather than padded, so this spacer carries no
                // horizontal padding.
                Spacer(modifier.height(androidx.compose.ui.unit.Dp(spacing)))
            }

            1 -> Spacer(androidx.compose.ui.Modifier.height(52.dp))

            else -> Spacer(androidx.compose.ui.Modifier.height(32.dp))
        }
    }
}
