/*
 * Renders one selectable card-payment option as a Material 3 card. The card holds a title with a
 * tappable info icon, a subtitle and a row of card-brand logos, plus a trailing edit icon when the
 * option is marked selected. Colours, text styles and strings are read from the Cache,
 * LocalTypography and LocalAppStrings composition locals, so the item must be composed inside a
 * tree that provides them. The highlight (border and edit icon) follows paymentMethod.isSelected.
 * Whether a tap is forwarded depends separately on the isSelected parameter.
 */
package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.selectpayment.PaymentMethod
import app.ui.sizing.Cache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
fun PaymentMethodItem(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethod.Card2,
    isSelected: Boolean,
    onCardClick: (PaymentMethod.Card2) -> Unit,
    onSavedCardTipClick: () -> Unit
) {
    // Drives only the visual state, meaning the 1.5dp border and the edit icon, and is independent
    // of the isSelected parameter used for clicks.
    val isCardSelected = paymentMethod.isSelected
    val colors = Cache.current
    // A null border makes Card draw no outline for an unselected option.
    val border = if (isCardSelected) {
        BorderStroke(1.5f.dp, colors.selectedBorder)
    } else {
        null
    }

    val radius = RoundedCornerShape(4.dp)
    val cardColours = CardDefaults.cardColors(containerColor = colors.cardBackground)

    // The click lambda is remembered against its three inputs, so the same instance is reused
    // across recompositions until one of them changes. It forwards the tap only when isSelected is
    // true; otherwise a tap on the card does nothing.
    Card(
        modifier = modifier,
        onClick = remember(isSelected, onCardClick, paymentMethod) {
            { if (isSelected) onCardClick(paymentMethod) }
        },
        shape = radius, colors = cardColours,
        border = border
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
        ) {
            // The weight makes the text column take all the width left over after the trailing
            // slot.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier,
                        color = Cache.current.textPrimary,
                        style = LocalTypography.current.titleStyle,
                        text = LocalAppStrings.current.cardMethodTitle
                    )
                    // Clipping before clickable keeps the touch ripple of the info icon inside a
                    // circle, and a tap here calls onSavedCardTipClick.
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp, top = 4.dp)
                            .clip(CircleShape)
                            .clickable { onSavedCardTipClick() }
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    color = Cache.current.textSecondary,
                    style = LocalTypography.current.captionStyle,
                    text = LocalAppStrings.current.cardMethodSubtitle
                )
                Spacer(modifier = Modifier.height(16.dp))
                PaymentIconRow()
            }

            // Both branches reserve 36dp: a 12dp gap plus the 24dp icon when selected, or a single
            // 36dp spacer otherwise, so the text column keeps the same width and does not shift
            // when selection changes.
            if (isCardSelected) {
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = null,
                    tint = Cache.current.selectedIcon
                )
            } else {
                Spacer(modifier = Modifier.width(36.dp))
            }
        }
    }
}
/**
 * Draws four fixed brand logos from drawable resources in a vertically centred row, with no
 * content descriptions.
 */
@Composable
fun PaymentIconRow() {
    val iconIds = listOf(
        R.drawable.ic_brand_jcb,
        R.drawable.ic_brand_master,
        R.drawable.ic_brand_diner,
        R.drawable.ic_brand_visa
    )

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each logo is followed by an 8dp gap, including the last, so the row ends with 8dp of
        // trailing space.
        iconIds.forEach { iconId ->
            Image(painter = painterResource(id = iconId), contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
