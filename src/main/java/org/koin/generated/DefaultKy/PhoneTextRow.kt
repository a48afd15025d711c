/*
 * Lays out one row: an optional fixed-size label, the phone text and an optional trailing arrow
 * icon. The click handler and the icon depend on the same pair of values. A null click changes the
 * text color, and the icon appears only when both click and onClick are set. The row's height
 * follows its children's minimum intrinsic height.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

@Composable
fun PhoneText(
    textPhone: String,
    modifier: Modifier = Modifier,
    color: Long = s0.v_2.c,
    label: String? = null,
    showIcon: Boolean = true,
    click: Click? = null,
    onClick: ((Click) -> Unit)? = null,
) {
    Row(
        modifier
            .height(IntrinsicSize.Min)
            .composed(factory = ClickableModifierFactory2(onClick = onClick, click = click)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        label?.let {
            LabelText(
                it,
                null,
                Modifier
                    .width(Dimens.labelWidth)
                    .height(Dimens.labelHeight),
                textAlign = J0.m_2.a_2.f,
            )
            // The spacer lives inside the let block, so a null label removes both the label and
            // its gap and the phone text starts at the row edge.
            Spacer(modifier = Modifier.size(Dimens.labelSpacing))
        }
        CountedText(
            text = textPhone,
            modifier = Modifier.weight(1f),
            // Without a click target the text falls back to the adjusted default color.
            color = if (click == null) disabledColor(color = color) else color,
            maxLines = 3,
            richTextPaddingTopDp = Dimens.countColor,
        )
        // Since click is non-null here, the text keeps the passed color unchanged, and the icon is
        // tinted with that same color through s0.o_2. Setting showIcon to false hides only the
        // arrow and keeps the row clickable.
        if (onClick != null && click != null) {
            if (showIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_sid_arrow_right),
                    contentDescription = stringResource(id = R.string.sid_user_info_image_description),
                    modifier = Modifier.size(Dimens.iconSize),
                    colorFilter = s0.o_2(color, 5),
                )
            }
        }
    }
}
