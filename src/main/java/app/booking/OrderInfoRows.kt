/*
 * Lays out an order's price summary as a column of spaced rows: an item-count row, a delivery row
 * and a total row. The first two rows go through LabelValueRow, which turns a zero amount into the
 * free label. The total row goes through StatusRow, which picks its label from the order status
 * and shows the already formatted total unchanged. The JvmName annotation exposes these top-level
 * functions to Java under the class name OrderInfoRows.
 */
@file:JvmName("OrderInfoRows")

package app.booking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group.ReservedOrderStatus
import app.ui.extensions.PriceFormatter
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import app.ui.sizing.EmptyIterator
import app.ui.sizing.TypographyCache
import checkout.ui.PriceBreakdown
import utils.ArrayUtils

/**
 * OrderStatusCard and its helpers:
 *   LabelValueRow, StatusRow
 *
 * Renders the price summary section of an order.
 */
@Composable
fun OrderStatusCard(
    modifier: Modifier,
    status: ReservedOrderStatus,
    itemCount: Int,
    itemsTotal: Double,
    breakdown: PriceBreakdown
) {
    // Spacers set the vertical rhythm: 20dp above the first row, 12dp between the two label rows,
    // 16dp before the total and 12dp after it.
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(20.dp))
        // itemsTotal is truncated by toInt before reaching the label, so 2.9 becomes 2. The row
        // value comes from breakdown.withoutDiscount, not from itemsTotal.
        LabelValueRow(
            label = AppStrings2.cache.current.itemsCountLabel(itemCount, itemsTotal.toInt()),
            value = ArrayUtils.toWholeAmount(breakdown.withoutDiscount),
            highlighted = false
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The delivery amount is a fixed 0.0 passed through toWholeAmount. Whenever that yields 0,
        // LabelValueRow shows the free label instead of a price.
        LabelValueRow(
            label = AppStrings2.cache.current.deliveryLabel,
            value = ArrayUtils.toWholeAmount(0.0),
            highlighted = false
        )
        // touches the shared EmptyIterator object
        EmptyIterator
        Spacer(modifier = Modifier.height(16.dp))
        // The total is formatted directly from breakdown.total and is never replaced by the
        // free label, even when it is zero.
        StatusRow(
            statusText = PriceFormatter.formatPrice(breakdown.total, 3),
            status = status
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The label takes all spare width via weight(1f), and the amount sits at the right after a 20dp
 * gap. For example, a value of 0 shows freeLabel, while 1500 goes through
 * PriceFormatter.formatPrice(1500, 3). The highlighted flag only switches the amount to
 * colors.highlight(), and the label keeps textPrimary.
 */
@Composable
fun LabelValueRow(
    label: String,
    value: Int,
    highlighted: Boolean,
) {
    val colors = DefaultCache.cache.current

    Row {
        val formattedValue: String = if (value == 0) {
            AppStrings2.cache.current.freeLabel
        } else {
            PriceFormatter.formatPrice(value, 3)
        }
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary(),
            style = TypographyCache.cache.current.summaryRow,
        )
        Spacer(modifier = Modifier.width(20.dp))
        val textColor = if (highlighted) colors.highlight() else colors.textPrimary()
        Text(
            text = formattedValue,
            color = textColor,
            style = TypographyCache.cache.current.summaryRow,
        )
    }
}

/**
 * Unlike LabelValueRow, this takes its amount as a ready string and does no zero check. Both texts
 * use summaryTotal in textPrimary, so the status changes only the label's wording.
 */
@Composable
fun StatusRow(
    statusText: String,
    status: ReservedOrderStatus,
) {
    val colors = DefaultCache.cache.current

    Row {
        // Only CANCELED selects canceledTotalLabel; every other ReservedOrderStatus value gets
        // totalLabel.
        val label: String = if (status == ReservedOrderStatus.CANCELED) {
            AppStrings2.cache.current.canceledTotalLabel
        } else {
            AppStrings2.cache.current.totalLabel
        }
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary(),
            style = TypographyCache.cache.current.summaryTotal,
        )
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = statusText,
            color = colors.textPrimary(),
            style = TypographyCache.cache.current.summaryTotal,
        )
    }
}
