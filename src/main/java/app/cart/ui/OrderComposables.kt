/*
 * Renders an order's price summary in Compose. showOrderDetails builds a column with the subtotal,
 * an optional discount, one row per promo, a status row that carries the delivery price, and
 * finally the promo-count block. showLabeledRow and showStatusRow are the shared two-column rows:
 * the label takes the remaining width through weight(1f), and the value sits after a 20dp gap.
 * Colors are read from StateCache.cache.current and text styles from AppTypography.current at
 * composition time.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import checkout.DiscountType
import extensions.formatPrice
import ru.galtano.mobile.R
import suggestion.OrderStatus
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.StateCache

/**
 * Emits a 1dp full-width divider, a 16dp gap and a tag-icon row with the promo title and "+
 * extraCount". It has no container of its own, so these pieces stack inside the caller's Column.
 * extraCount is printed as is, so 0 shows "+ 0".
 */
@Composable
internal fun showPromoCount(extraCount: Int) {
  Spacer(
    modifier = Modifier
      .height(1.dp)
      .fillMaxWidth()
      .background(StateCache.cache.current.surface)
  )
  Spacer(modifier = Modifier.height(16.dp))
  Row(verticalAlignment = Alignment.CenterVertically) {
    // contentDescription is null because the title text next to the icon already carries the
    // meaning.
    Icon(
      painter = painterResource(R.drawable.tag),
      contentDescription = null,
      tint = StateCache.cache.current.promoIconColor
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
      text = AppStrings.current.promoTitle,
      modifier = Modifier.weight(1f),
      color = StateCache.cache.current.textPrimary,
      style = AppTypography.current.bodyText
    )
    Spacer(modifier = Modifier.width(20.dp))
    Text(
      text = "+ $extraCount",
      color = StateCache.cache.current.textDefault,
      style = AppTypography.current.bodyText
    )
  }
}

@Composable
internal fun showOrderDetails(modifier: Modifier, details: OrderDetails) {
  Column(modifier) {
    val price = details.priceBreakdown
    Spacer(modifier = Modifier.height(20.dp))
    showLabeledRow(
      AppStrings.current.countLabel(details.count, details.amount.toInt()),
      price.subtotal.formatPrice(),
      isAccent = false,
    )
    // The 12dp gap and the discount row appear only when discount is non-null, so a null discount
    // adds nothing to the column.
    details.discount?.let { discount ->
      Spacer(modifier = Modifier.height(12.dp))
      showLabeledRow(
        AppStrings.current.discountLabel,
        discount.formatPrice(),
        isAccent = false,
      )
    }
    // Each promo gets a row with a label chosen by its kind and its amount in accent color. The
    // amount uses two decimals, while the other prices use formatPrice defaults. An empty list
    // adds no rows.
    details.promos.forEach {
      Spacer(modifier = Modifier.height(12.dp))
      showLabeledRow(
        when (it.kind) {
          DiscountType.FIXED -> AppStrings.current.promoFixedLabel
          DiscountType.PERCENT -> AppStrings.current.promoPercentLabel
          DiscountType.GIFT -> AppStrings.current.promoGiftLabel
        },
        it.amount.formatPrice(decimals = 2),
        isAccent = true,
      )
    }
    Spacer(modifier = Modifier.height(16.dp))
    // Here the delivery price is the row's value, and the label on the left depends on the order
    // status.
    showStatusRow(
      price.delivery.formatPrice(),
      details.status
    )

    Spacer(modifier = Modifier.height(12.dp))
    showPromoCount(details.extraCount)
  }
}

/**
 * The label always uses textDefault. isAccent only switches the value color to accentText.
 */
@Composable
internal fun showLabeledRow(label: String, value: String, isAccent: Boolean) {
  Row {
    Text(
      text = label,
      modifier = Modifier.weight(1f),
      color = StateCache.cache.current.textDefault,
      style = AppTypography.current.bodyText
    )
    Spacer(modifier = Modifier.width(20.dp))
    Text(
      text = value,
      color = if (isAccent) StateCache.cache.current.accentText else StateCache.cache.current.textDefault,
      style = AppTypography.current.bodyText
    )
  }
}

@Composable
internal fun showStatusRow(
  deliveryPrice: String,
  status: OrderStatus
) {
  // Only CANCELED gets canceledLabel, and every other status falls through to statusPendingLabel.
  val statusTextYes = if (status == OrderStatus.CANCELED) {
    AppStrings.current.canceledLabel
  } else {
    AppStrings.current.statusPendingLabel
  }

  Row {
    Text(
      text = statusTextYes,
      modifier = Modifier.weight(1f),
      color = StateCache.cache.current.textDefault,
      style = AppTypography.current.totalText
    )
    Spacer(modifier = Modifier.width(20.dp))
    Text(
      text = deliveryPrice,
      color = StateCache.cache.current.textDefault,
      style = AppTypography.current.totalText
    )
  }
}
