/*
 * Lays out the body of a confirmation bottom sheet inside a caller's Column: a header row with the
 * title and a close button, then the message and two full-width buttons. The class holds the texts
 * and three callbacks. invoke emits the composables in a fixed top-to-bottom order, and each
 * callback is wired to exactly one control: onClose to the cross, onPositiveClick to the accent
 * button and onNegativeClick to the grey one.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import extensions.noRippleClickable
import sid.sdk.auth.R

class BottomSheetContent(
    val `$changed`: Int,
    val message: String,
    val positiveLabel: String,
    val negativeLabel: String,
    val title: String,
    val onPositiveClick: () -> Unit,
    val onNegativeClick: () -> Unit,
    val onClose: () -> Unit

) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row {
            // Weight 1 gives the title all the width the close button leaves, which pushes the
            // button to the row's end.
            SheetTitle(Modifier.weight(1f), title)
            // Close button in the top end corner
            Box(
                modifier = Modifier.padding(
                    top = Dimens.verticalPadding.dp,
                    end = Dimens.horizontalPadding.dp
                ),
                contentAlignment = Alignment.TopEnd
            ) {
                // Clipping comes before the background, so the translucent grey RectangleShape
                // fill is cut to the rounded corners.
                Box(
                    modifier = Modifier
                        .size(Dimens.closeButtonSize.dp)
                        .clip(RoundedCornerShape(Dimens.closeButtonCornerRadius.dp))
                        .background(Color.LightGray.copy(alpha = 0.5f), RectangleShape)
                        .noRippleClickable(true, onClose)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_sid_cross),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(1.0f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        SheetDescription(message)

        // Padding is given as start, top, end, bottom. This button's bottom buttonSpacing plus the
        // next button's top buttonSpacing form the gap between the two buttons.
        SheetButton(
            onPositiveClick,
            Modifier
                .fillMaxWidth(1.0f)
                .padding(
                    Dimens.horizontalPadding.dp,
                    Dimens.contentSpacing.dp,
                    Dimens.horizontalPadding.dp,
                    Dimens.buttonSpacing.dp
                ),
            Color.accentColor(),
            text = positiveLabel
        )
        // The secondary button inverts the colours, with a light grey fill and accent text, and
        // its bottom verticalPadding ends the sheet content.
        SheetButton(
            onNegativeClick,
            Modifier
                .fillMaxWidth(1.0f)
                .padding(
                    Dimens.horizontalPadding.dp,
                    Dimens.buttonSpacing.dp,
                    Dimens.horizontalPadding.dp,
                    Dimens.verticalPadding.dp
                ),
            Color(0xFFE1E1E1),
            text = negativeLabel,
            textColor = Color.accentColor()
        )
    }
}
