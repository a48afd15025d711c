/*
 * Builds the checkout order summary card in Compose, drawing colors, shapes, strings and
 * typography from composition locals. PreorderSummaryCard is the entry point: it shows either one
 * preorder badge or a carousel of basket items, then a subtotal row, an optional delivery row, one
 * green row per promo, the total and a bonus line. LabelValueRow and CaptionText share a layout in
 * which the label takes the free width and the value sits at the right end.
 */
package app.checkout.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.catalog.basket.BasketItem
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import checkout.ui.CheckUiModel

/**
 * Emits a divider, a spacer and a row with no container of its own, so they stack inside the
 * caller's Column. The count is shown after a "+ " prefix.
 */
@Composable
fun PreorderCountLabel(totalCount: Int) {
    // Divider line above the row
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.divider())
    )
    Spacer(modifier = Modifier.Companion.height(16.dp))
    Row(verticalAlignment = Alignment.Companion.CenterVertically) {
        Icon(
            painter = painterResource(id = 2131231166),
            contentDescription = null,
            tint = LocalAppColors.current.icon()
        )
        Spacer(modifier = Modifier.width(4.dp))
        // weight(1f) gives the label all width left after the icon and value, which pushes the
        // value to the right edge.
        Text(
            text = LocalAppStrings.current.countLabel,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textSecondary(),
            style = LocalAppTypography.current.body
        )
        Spacer(Modifier.Companion.width(20.dp))
        Text(
            text = "+ " + PriceFormatter.formatPrice(totalCount, 1),
            color = LocalAppColors.current.textPrimary(),
            style = LocalAppTypography.current.body
        )
    }
}

@Composable
fun LabelValueRow(label: String, value: String, green: Boolean) {
    Row {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary(),
            style = LocalAppTypography.current.body
        )
        // Keeps at least 20dp between a long label and its value.
        Spacer(Modifier.width(20.dp))
        Text(
            text = value,
            color = if (green) LocalAppColors.current.positive() else LocalAppColors.current.textPrimary(),
            style = LocalAppTypography.current.body
        )
    }
}

@Composable
fun PreorderSummaryCard(model: CheckUiModel, onProductsClick: () -> Unit) {
    val prices = model.totalSum
    val preorderProduct = model.preorderProduct
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.cardBackground(), LocalAppShapes.current.small)
            .padding(16.dp)
    ) {
        // A non-null preorder product replaces the carousel with a single badge. Both branches
        // call onProductsClick when tapped.
        if (preorderProduct != null) {
            CartCountBadge(
                modifier = Modifier.clickable { onProductsClick() },
                imageUrl = preorderProduct.productImage,
                count = preorderProduct.quantity
            )
        } else {
            ProductCarousel(model.basketItems, onProductsClick)
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The first count is the number of basket entries, so two entries give 2 whatever their
        // quantities are.
        LabelValueRow(
            LocalAppStrings.current.productsSummary(model.basketItems.size, model.totalProductCount),
            PriceFormatter.formatPrice(prices.withoutDiscount, 3),
            false
        )
        // This row and its spacer appear only when the delivery price is non-null.
        model.deliveryPrice?.let { extraAmount ->
            Spacer(modifier = Modifier.height(12.dp))
            LabelValueRow(
                LocalAppStrings.current.extraAmountLabel,
                PriceFormatter.formatPrice(extraAmount, 3),
                false
            )
        }
        // Each promo adds a 12dp spacer and a row. An empty list adds nothing, so the total then
        // follows straight after the delivery or subtotal row.
        for (discount in model.promos) {
            Spacer(modifier = Modifier.height(12.dp))
            // The label depends on the kind of the discount
            val label = when (discount.type.ordinal) {
                0 -> LocalAppStrings.current.firstDiscountLabel
                1 -> LocalAppStrings.current.secondDiscountLabel
                2 -> LocalAppStrings.current.thirdDiscountLabel
                else -> throw NoWhenBranchMatchedException()
            }
            // Passing true renders the discount amount in the positive color.
            LabelValueRow(label, PriceFormatter.formatPrice(discount.numValue, 2), true)
        }
        Spacer(modifier = Modifier.height(16.dp))
        CaptionText(PriceFormatter.formatPrice(prices.total, 3))
        Spacer(modifier = Modifier.height(12.dp))
        // The bonus amount for the purchase is shown in the "+" count row under a divider.
        PreorderCountLabel(model.bonusesForPurchase)
    }
}

@Composable
fun ProductCarousel(items: List<BasketItem>, onProductsClick: () -> Unit) {
    // The click handler sits on the whole row, not on each item, so a tap anywhere in the carousel
    // opens the product list.
    LazyRow(
        modifier = Modifier
            .clickable { onProductsClick() }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(items) { item ->
            val product = item.product ?: return@items
            CartCountBadge(imageUrl = product.mainPictureUrl, count = item.quantity)
        }
    }
}

@Composable
fun CaptionText(text: String) {
    Row {
        Text(
            text = LocalAppStrings.current.totalLabel,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary(),
            style = LocalAppTypography.current.emphasized
        )
        Spacer(Modifier.width(20.dp))
        Text(
            text = text,
            color = LocalAppColors.current.textPrimary(),
            style = LocalAppTypography.current.emphasized
        )
    }
}
