/*
 * Draws one horizontal row: an optional label with a spacer, a body text that fills the remaining
 * width, and a trailing arrow icon. The row's modifier is composed with a ClickableRowModifier
 * built from onClick and click. The click value decides two things: the text's color and, together
 * with onClick and isShowClickable, whether the arrow is drawn.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

object LabeledTextRow {
    @JvmStatic
    @Composable
    fun drawRow(
        textPhone: String,
        modifier: Modifier = Modifier,
        color: Long = s0.v_2.c,
        label: String? = null,
        isShowClickable: Boolean = true,
        click: Click? = null,
        onClick: ((Click) -> Unit)? = null
    ) {
        // IntrinsicSize.Min makes the row only as tall as its children's minimum intrinsic height,
        // so the label, text and icon share one height.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .composed(factory = ClickableRowModifier(onClick, click)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null label, neither the label nor the spacer after it is drawn, and the body
            // text starts at the row's edge.
            if (label != null) {
                TextComposable.text(
                    label,
                    null,
                    compose.height(
                        compose.width(Modifier, Dimens.textPadding),
                        Dimens.labelSize
                    ),
                    textAlign = J0.m_2.a_2.f
                )
                com.google.android.gms.internal.measurement.j0_2.d(
                    currentComposer,
                    compose.size(Modifier, Dimens.iconSpacing)
                )
            }

            // Without a click target the text takes a derived color instead of the given one.
            val textColor = if (click == null) ColorResolver.resolve(androidx.compose.ui.graphics.Color) else color
            // weight(1f) gives the body text all the width left over after the label, spacer and
            // icon are measured.
            BodyText.text(textPhone, Modifier.weight(1f), textColor, 3, Dimens.textWidth)

            // All three conditions must hold; for example, with click set but onClick null, the
            // text keeps the given color but no arrow is shown.
            if (onClick != null && click != null && isShowClickable) {
                // The arrow is tinted from the same color value that the text uses when click is
                // present.
                Image(
                    painter = painterResource(R.drawable.ic_sid_arrow_right),
                    contentDescription = stringResource(R.string.sid_user_info_image_description),
                    modifier = compose.size(Modifier, Dimens.iconPadding),
                    colorFilter = s0.o_2(color, 5)
                )
            }
        }
    }
}
