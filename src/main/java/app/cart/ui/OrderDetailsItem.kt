/*
 * Draws the header block of an order's detail list: title, subtitle, courier address, an optional
 * collapsible delivery comment, an optional pickup comment with a copy icon, and a closing
 * divider. It emits several siblings with no wrapping layout, so the caller's scope decides how
 * they stack. Each sibling gets the caller's modifier plus its own padding. The courier fields
 * come from the OrderUi, while the pickup comment is read from the raw state.order. Copying
 * reports back through callbacks.onCopyTrackShowSnackbar.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.orders.orderSubtitle
import app.text.calculateLineCount
import app.serializers.AppTheme
import app.ui.sizing.AppStrings
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi

@Composable
public fun OrderDetailsItem(
    modifier: Modifier,
    order: OrderUi,
    state: OrderDetailState,
    callbacks: OrderDetailActions,
) {
    Text(
        text = AppStrings.current.orderDetailsTitle,
        color = AppTheme.colors.primary,
        style = AppTheme.typography.titleLarge,
        modifier = modifier,
    )

    Text(
        text = orderSubtitle(order),
        color = AppTheme.colors.primary,
        style = AppTheme.typography.bodyLarge,
        modifier = modifier.padding(top = 12.dp),
    )

    // Both values are null unless the delivery is OrderDeliveryUi.Courier. A null address still
    // renders an empty selectable line below.
    val address = (order.deliveryInfo as? OrderDeliveryUi.Courier)?.address
    val comment = (order.deliveryInfo as? OrderDeliveryUi.Courier)?.addressComment

    SelectionContainer {
        Text(
            text = address.orEmpty(),
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.primary,
            modifier = modifier.padding(top = 4.dp),
        )
    }

    comment?.let {
        // The flag is created inside the let, so it is forgotten whenever the comment leaves
        // composition and starts collapsed again when the comment returns.
        var isExpanded by remember { mutableStateOf(false) }
        val style = AppTheme.typography.bodyMedium
        // This is the width in pixels used to measure the comment: the screen width less 21 dp.
        // For example, a 360 dp screen at density 2 gives 339 dp, which is 678 px.
        val maxWidth = with(LocalDensity.current) {
            (LocalConfiguration.current.screenWidthDp - 21).dp.toPx()
        }.toInt()
        // The toggle is shown only when the full comment needs more than four lines
        val isTruncated = calculateLineCount(it, style, maxWidth) > 4
        // When collapsed, the text is cut at four lines with an ellipsis. When expanded, it has no
        // line limit.
        val lines = if (isExpanded) Int.MAX_VALUE else 4
        Text(
            text = it,
            color = AppTheme.colors.secondary,
            style = style,
            maxLines = lines,
            overflow = TextOverflow.Ellipsis,
            modifier = modifier.padding(top = 4.dp),
        )
        if (isTruncated) {
            Text(
                text = if (isExpanded) {
                    AppStrings.current.collapse
                } else {
                    AppStrings.current.expand
                },
                color = AppTheme.colors.accent,
                style = AppTheme.typography.labelLarge,
                modifier = modifier
                    .padding(top = 4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { isExpanded = !isExpanded },
            )
        }
    }

    // A null pickup option or comment becomes empty, and an empty comment hides the whole pickup
    // section.
    val pointOptionComment = state.order.pointOption?.comment ?: ""

    if (pointOptionComment.isNotEmpty()) {
        Text(
            text = AppStrings.current.pickupComment,
            color = AppTheme.colors.accent,
            style = AppTheme.typography.bodySmall,
            modifier = modifier.padding(top = 16.dp),
        )

        Row(
            modifier = modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SelectionContainer {
                Text(
                    text = pointOptionComment,
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.bodyMedium,
                )
            }

            // The clipboard and the message string are read here, during composition, because the
            // onClick lambda is not composable and cannot read them itself.
            val clipboardManager = LocalClipboardManager.current
            val copiedMessage = AppStrings.current.commentCopied
            // Tapping the icon copies the pickup comment as plain text, then asks the callbacks to
            // show the copied message. The unbounded 12 dp ripple spreads beyond the icon's
            // bounds.
            Icon(
                painter = painterResource(2131231127),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp, top = 1.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 12.dp),
                        onClick = {
                            clipboardManager.setText(AnnotatedString(pointOptionComment))
                            callbacks.onCopyTrackShowSnackbar(copiedMessage)
                        },
                    ),
                tint = AppTheme.colors.iconTint,
            )
        }
    }

    // The 28 dp above and below separate this header block from the items that follow it in the
    // list.
    Divider(
        color = AppTheme.colors.divider,
        modifier = modifier.padding(vertical = 28.dp),
    )

}
