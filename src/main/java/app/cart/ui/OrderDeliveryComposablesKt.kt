/*
 * Builds Compose UI pieces for order delivery: info and support cards, a price label with or
 * without a click handler, a delivery-date block, a horizontal item row, a section tag, and a
 * helper that chooses an order status string. Most functions read colors, dimensions, strings and
 * typography from the app's composition locals, so they must run inside a tree that provides them.
 * None keeps state; callers pass in modifiers and callbacks, and each block lays itself out from
 * those.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.material.Icon
import java.util.Calendar
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.core2.MoscowDate
import app.items.ItemContent
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import suggestion.Order
import suggestion.OrderStatus

@Composable
fun DeliveryInfoBlock(modifier: Modifier) {
    val colors = LocalAppColors.current
    val radius = LocalAppDimens.current.cornerRadius
    // Background comes before padding in the chain, so the 12dp inset falls inside the rounded
    // colored area rather than around it.
    Row(modifier = modifier.background(colors.infoBackground, RoundedCornerShape(radius)).padding(12.dp)) {
        Icon(painterResource(2131231162), contentDescription = null, modifier = Modifier.padding(top = 2.dp), tint = colors.infoIcon)
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(text = LocalAppStrings.current.deliveryInfoTitle, modifier = Modifier, style = LocalAppTypography.current.subtitle, color = colors.textPrimary)
            Text(text = LocalAppStrings.current.deliveryInfoText, modifier = Modifier.padding(top = 4.dp), style = LocalAppTypography.current.body, color = colors.textSecondary)
        }
    }
}

@Composable
fun SupportBlock(modifier: Modifier, onWriteToSupportClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(modifier = modifier) {
        val radius = LocalAppDimens.current.cornerRadius
        // This card matches the delivery info card in layout but uses the support colors; the
        // caller's modifier goes on the outer Column, not on this row.
        Row(modifier = Modifier.background(colors.supportBackground, RoundedCornerShape(radius)).padding(12.dp)) {
            Icon(painterResource(2131231162), contentDescription = null, modifier = Modifier.padding(top = 2.dp), tint = colors.supportIcon)
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(text = LocalAppStrings.current.supportTitle, modifier = Modifier, color = colors.textPrimary, style = LocalAppTypography.current.subtitle)
                Text(text = LocalAppStrings.current.supportText, modifier = Modifier.padding(top = 4.dp), color = colors.textSecondary, style = LocalAppTypography.current.body)
            }
        }
        // The button sits under the card with a 12dp gap and spans the full width; the click
        // callback is passed on unchanged.
        PrimaryButton(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), label = LocalAppStrings.current.writeToSupport, onClick = onWriteToSupportClick)
    }
}

@Composable
fun PriceLabel(modifier: Modifier, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // Clickable is applied after the background, so the whole colored row is the touch target.
    Row(modifier = modifier.background(colors.labelBackground, RectangleShape).clickable(onClick = onClick)) {
        Icon(
            painterResource(2131231085),
            contentDescription = LocalAppStrings.current.priceLabelIconDescription,
            modifier = Modifier.align(Alignment.Top),
            tint = colors.accent
        )
        // This gives a fixed 8dp gap between the icon and the text in both label variants.
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = LocalAppStrings.current.priceLabelText, color = colors.textPrimary, style = LocalAppTypography.current.subtitle)
    }
}

/** The label without a click target (the first form, drawn by compose.lambdas.SimpleContentLambda). */
@Composable
fun PriceLabel(modifier: Modifier) {
    val colors = LocalAppColors.current
    Row(modifier = modifier.background(colors.labelBackground, RectangleShape)) {
        Icon(
            painterResource(2131231085),
            contentDescription = LocalAppStrings.current.priceLabelIconDescription,
            modifier = Modifier.align(Alignment.Top),
            tint = colors.accent
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = LocalAppStrings.current.priceLabelText, color = colors.textPrimary, style = LocalAppTypography.current.subtitle)
    }
}

@Composable
fun DeliveryDateText(modifier: Modifier, date: MoscowDate?) {
    val colors = LocalAppColors.current
    Column(modifier = modifier) {
        Text(text = LocalAppStrings.current.deliveryDateTitle, color = colors.textPrimary, style = LocalAppTypography.current.title)
        val dateText =
            if (date != null) {
                // Calendar.getInstance() uses the default time zone and locale, so the month and
                // year come from the device's settings.
                val calendar = Calendar.getInstance().apply { time = date }
                // Calendar.MONTH is zero-based and indexes the array below directly. For example,
                // MONTH 2 picks the third name, so the text ends with that name, a space, the year
                // and a period.
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                // Month names in the prepositional case, indexed by Calendar.MONTH
                val months = arrayOf(
                    "январе", "феврале", "марте", "апреле", "мае", "июне", "июле",
                    "августе", "сентябре", "октябре", "ноябре", "декабре"
                )
                val releaseDate = "в " + months[month] + " " + year + "."
                "Дата доставки появится после того, как книга приедет на склад из типографии и поступит в продажу. Издательство планирует выпустить " +
                    releaseDate
            } else {
                // With no date, a fixed unknown-date string replaces the whole composed sentence.
                LocalAppStrings.current.deliveryDateUnknown
            }
        Text(text = dateText, modifier = Modifier.padding(top = 4.dp), color = colors.textTertiary, style = LocalAppTypography.current.body)
    }
}

@Composable
fun ItemsList(list: List<*>, content: ItemContent) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(1.0f),
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Items are passed without keys, so they are identified by position. Each element,
        // whatever its type, goes to content.Content as it is.
        items(list) { item ->
            content.Content(item)
        }
    }
}

@Composable
fun SectionTitle(modifier: Modifier) {
    val radius = LocalAppDimens.current.cornerRadius
    val colors = LocalAppColors.current
    // The clip comes before the background, so the rectangular fill is cut to the rounded corners.
    Row(
        modifier = modifier.clip(RoundedCornerShape(radius)).background(colors.sectionBackground, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = LocalAppStrings.current.sectionTitle,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = colors.accent,
            style = LocalAppTypography.current.subtitle
        )
    }
}

// Status text for a paid or free order; null when there is nothing to show.
@Composable
fun orderStatusText(order: Order): String? {
    // When amount is null, total == 0.0 is false, so only paid orders reach the branch below.
    val orderInfo = order.amount
    // A paid order or one whose total is exactly 0.0 always gets a non-null string. Other statuses
    // give an empty string, not null.
    if (order.isOrderPaid || orderInfo?.total == 0.0) {
        // Cancellation outranks every other status. When info is null, leftToPay compares as not
        // equal to 0.0, so a paid order without info shows the awaiting-payment text.
        return if (order.status == OrderStatus.CANCELED) LocalAppStrings.current.orderCanceledStatus else if (orderInfo?.leftToPay != 0.0) LocalAppStrings.current.orderAwaitingPaymentStatus else
            when (order.status.ordinal) {
                // Only the status ordinals 3 and 1 get their own text, so reordering OrderStatus
                // changes which orders show it.
                3 -> LocalAppStrings.current.orderReadyStatus
                1 -> LocalAppStrings.current.orderProcessingStatus
                else -> ""
            }
    }
    // Null means the order is unpaid and has a nonzero or missing total.
    return null
}
