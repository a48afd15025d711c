/*
 * Renders the cash payment option as a card with the same layout rules as the card-payment item: a
 * title with an info icon, a subtitle, and a trailing edit icon while paymentMethod.isSelected is
 * true. It takes PaymentMethod.Cash, uses the cash strings and has no brand-logo row. Styling
 * comes from the Cache, LocalTypography and LocalAppStrings composition locals. Taps on the card
 * reach onConfirm only when the isSelected parameter is true, and taps on the info icon go to
 * onTipClick.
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
fun SavedCardItem(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethod.Cash,
    isSelected: Boolean,
    onTipClick: () -> Unit,
    onConfirm: (PaymentMethod.Cash) -> Unit
) {
    // Controls only the border and the edit icon; click handling reads the separate isSelected
    // parameter.
    val isCashSelected = paymentMethod.isSelected
    val colors = Cache.current
    val border =
        if (isCashSelected) BorderStroke(1.5f.dp, colors.selectedBorder) else null

    val radius = RoundedCornerShape(4.dp)
    val cardColours = CardDefaults.cardColors(containerColor = colors.cardBackground)

    // The lambda is remembered with isSelected, onConfirm and paymentMethod as keys, so it is
    // rebuilt only when one of them changes. When isSelected is false the card still receives
    // taps, but the tap is dropped.
    Card(
        modifier = modifier,
        onClick = remember(isSelected, onConfirm, paymentMethod) {
            { if (isSelected) onConfirm(paymentMethod) }
        },
        shape = radius,
        colors = cardColours,
        border = border
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
        ) {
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
                        text = LocalAppStrings.current.cashMethodTitle
                    )
                    // This info icon uses a 2dp top offset. Clipping it to a circle before
                    // clickable keeps its ripple round.
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp, top = 2.dp)
                            .clip(CircleShape)
                            .clickable { onTipClick() }
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    color = Cache.current.textSecondary,
                    style = LocalTypography.current.captionStyle,
                    text = LocalAppStrings.current.cashMethodSubtitle
                )
            }
            // The 12dp spacer plus the 24dp icon equals the 36dp spacer in the other branch, so
            // the text column keeps a fixed width as selection toggles.
            if (isCashSelected) {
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
