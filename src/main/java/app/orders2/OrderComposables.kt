package app.orders2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import certificates.certificateImage
import dates.formatDate
import formatting.annotatedString
import formatting.formatPrice
import icons.DrawableIcon
import picture.ImageSourceKind
import picture.PictureResizable
import orderformat.deliveryInfoText
import orderformat.deliveryStatusText
import app.orders.toOrderUi
import suggestion.LineItem
import suggestion.Order
import suggestion.OrderAction
import suggestion.OrderStatus
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi
import strokes.borderStroke
import theme.BVD
import product.ui.CertificateImage
import product.ui.ProductImage

@Composable
fun OrderCardWithPayButton(
    modifier: Modifier = Modifier,
    order: Order,
    onStatusClick: (Order) -> Unit,
    onOrderClick: (String) -> Unit,
    onPayForOrderClick: (Order) -> Unit,
    enabled: Boolean = true,
) {
    val shape = BVD.shapes.medium
    val cardColors = CardDefaults.cardColors(containerColor = BVD.colorPalette.colorBackgroundCard)
    // the border is only drawn when the card is enabled
    val border = if (enabled) {
        borderStroke(BVD.colorPalette.colorBorderAccent, 1)
    } else {
        null
    }
    Card(
        onClick = { onOrderClick(order.number) },
        modifier = modifier,
        shape = shape,
        colors = cardColors,
        border = border,
    ) {
        // Orders with a line item are shown as a gift certificate; all others get the delivery
        // status layout.
        if (order.lineItem != null) {
            OrderDetailsContent(order = order, onPayForOrderClick = onPayForOrderClick)
        } else {
            OrderDeliveryStatus(
                order = order,
                onPrimaryClick = onStatusClick,
                onSecondaryClick = onPayForOrderClick,
            )
        }
    }
}

@Composable
private fun OrderDetailsContent(order: Order, onPayForOrderClick: (Order) -> Unit) {
    // The caller only comes here with a non-null lineItem; the early return also gives a non-null
    // lineItem below.
    val lineItem = order.lineItem ?: return
    val category = lineItem.orderStatusCategory
    val orderItems = order.orderItems.orEmpty()

    // Aborted certificates are dimmed to half opacity in the texts that take contentAlpha.
    val contentAlpha = when (category) {
        LineItem.OrderStatusCategory.ABORTED -> 0.5f
        else -> 1f
    }

    val horizontalPadding = 20.dp
    val verticalPadding = 16.dp
    Column(modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CertificateStatusRow(order = order)
            Spacer(modifier = Modifier.weight(1f))
            DrawableIcon(null, null, BVD.colorPalette.colorTextContentPrimary, 2131231076)
        }
        Text(
            text = BVD.strings.orderNumber(order.number),
            modifier = Modifier.padding(top = 12.dp),
            color = BVD.colorPalette.colorTextContentPrimary.copy(alpha = contentAlpha),
            style = BVD.typography.titleBold,
        )
        if (category == LineItem.OrderStatusCategory.PROCESS || category == LineItem.OrderStatusCategory.RELEASED) {
            // The text is picked by ordinal: reordering the enum's constants changes the mapping.
            // Every ordinal other than 1 and 3 gives an empty status line.
            val statusText = when (order.certificateStatus.ordinal) {
                1 -> BVD.strings.statusReadyForPickup
                3 -> BVD.strings.statusPaid
                else -> ""
            }
            Text(
                text = statusText,
                modifier = Modifier.padding(top = 2.dp),
                color = BVD.colorPalette.colorTextContentAccent.copy(alpha = contentAlpha),
                style = BVD.typography.captionMedium,
            )
        }
        Text(
            text = BVD.strings.giftCertificate,
            modifier = Modifier.padding(top = verticalPadding),
            color = BVD.colorPalette.colorTextContentAccent.copy(alpha = contentAlpha),
            style = BVD.typography.captionMedium,
        )
        // "<quantity> × <price>" with a dimmed multiplication sign
        val priceText = buildAnnotatedString {
            append(BVD.strings.quantity(lineItem.quantity))
            withStyle(SpanStyle(color = BVD.colorPalette.colorTextContentTertiary)) {
                append(" \u00d7 ")
            }
            append(formatPrice(lineItem.price, 3))
        }
        Text(
            text = priceText,
            modifier = Modifier.padding(top = 4.dp),
            color = BVD.colorPalette.colorTextContentPrimary.copy(alpha = contentAlpha),
            style = BVD.typography.captionMedium,
        )
        // The 20.dp top gap reuses the horizontal padding value.
        Row(
            modifier = Modifier.padding(top = horizontalPadding),
            verticalAlignment = Alignment.Bottom,
        ) {
            // When createdAt is null, the whole row, including the certificate image, is left out.
            order.createdAt?.let { createdAt ->
                val nominal = orderItems.firstOrNull()?.nominal ?: 1
                Text(
                    text = BVD.strings.fromDate(formatDate(createdAt, "d MMMM YYYY")),
                    modifier = Modifier.weight(1f),
                    color = BVD.colorPalette.colorTextContentTertiary,
                    style = BVD.typography.captionRegular,
                )
                CertificateImage(
                    Modifier.size(61.dp, 40.dp).clip(BVD.shapes.medium),
                    certificateImage(nominal),
                )
            }
        }
        // The pay button needs the PAY action and no payment already pending; this hides it while
        // a payment is in flight.
        if (order.actions.contains(OrderAction.PAY) && !order.isPaymentPending) {
            PayForOrderButton(
                Modifier.padding(top = horizontalPadding).fillMaxWidth(),
                order,
            ) { onPayForOrderClick(order) }
        }
    }
}

@Composable
private fun OrderDeliveryStatus(
    order: Order,
    onPrimaryClick: (Order) -> Unit,
    onSecondaryClick: (Order) -> Unit,
) {
    // If the order cannot be mapped, nothing is drawn and the card stays empty.
    val orderUi = toOrderUi(order) ?: return
    val status = order.status
    val delivery = orderUi.delivery
    val isCancelled = status == OrderStatus.CANCELED
    // Cancelled orders are dimmed to half opacity, but only in the texts that take contentAlpha.
    val contentAlpha = if (isCancelled) 0.5f else 1f

    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (order.hasBadge) {
                Image(
                    painter = painterResource(2131231233),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(BVD.colorPalette.colorBackgroundSecondary, BVD.shapes.medium)
                        .padding(4.dp),
                )
            }
            OrderStatusRow(order = orderUi, onClick = { onPrimaryClick(order) })
            Spacer(modifier = Modifier.weight(1f))
            DrawableIcon(null, null, BVD.colorPalette.colorTextContentPrimary, 2131231076)
        }
        if (status == OrderStatus.PARTIALLY_COMPILED) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .background(BVD.colorPalette.colorBackgroundSecondary, BVD.shapes.medium)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(2131231085),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(BVD.colorPalette.colorIconWarning),
                )
                // fill = false lets the notice wrap within the remaining width without stretching
                // the row.
                Text(
                    text = BVD.strings.partiallyAssembledNotice,
                    modifier = Modifier.padding(start = 8.dp).weight(1f, fill = false),
                    color = BVD.colorPalette.colorTextContentPrimary,
                    style = BVD.typography.footnoteRegular,
                )
            }
        }
        Text(
            text = BVD.strings.orderNumber(order.number),
            modifier = Modifier.padding(top = 12.dp),
            color = BVD.colorPalette.colorTextContentPrimary.copy(alpha = contentAlpha),
            style = BVD.typography.titleBold,
        )
        // A completed order always reads as received, whatever its state or payment.
        val statusText = if (order.isCompleted()) {
            BVD.strings.statusReceived
        } else {
            // paid, or nothing left to pay
            val isSettled = orderUi.isPaid || orderUi.amountToPay == 0.0
            // The text is chosen by ordinal, so reordering the state's enum constants changes
            // which text each state gets. Ordinals 2 and 4 show an empty line, and any ordinal
            // above 4 throws.
            when (orderUi.state.ordinal) {
                0 -> BVD.strings.statusCreated
                1 -> when {
                    !isSettled -> BVD.strings.statusWaitingForPayment
                    orderUi.isReceived -> BVD.strings.statusReceived
                    // Ready orders with no surcharge get the plain ready text; any non-zero
                    // surcharge adds the payment note.
                    orderUi.surcharge == 0.0 -> BVD.strings.statusReadyForPickup
                    else -> BVD.strings.statusReadyForPickupWithPayment
                }
                2 -> ""
                3 -> if (isSettled) BVD.strings.statusPaid else BVD.strings.statusNotPaid
                4 -> ""
                else -> throw NoWhenBranchMatchedException()
            }
        }
        Text(
            text = statusText,
            modifier = Modifier.padding(top = 2.dp),
            color = BVD.colorPalette.colorTextContentAccent.copy(alpha = contentAlpha),
            style = BVD.typography.captionMedium,
        )
        if (!isCancelled) {
            // Pre-orders show a fixed note instead of the computed delivery status.
            val deliveryText = if (status == OrderStatus.PREORDER) {
                annotatedString(BVD.strings.preorderNote)
            } else {
                deliveryStatusText(orderUi)
            }
            Text(
                text = deliveryText,
                modifier = Modifier.padding(top = 16.dp),
                color = BVD.colorPalette.colorTextContentPrimary,
                style = BVD.typography.captionRegular,
            )
        }
        val pickup = delivery as? OrderDeliveryUi.Pickup
        // When delivery is not a Pickup, pickup is null and null != UNKNOWN holds, so this info
        // line shows for every non-pickup delivery and is hidden only for a pickup whose point
        // type is UNKNOWN.
        if (pickup?.pointType != PointDomain.Type.UNKNOWN) {
            Text(
                text = deliveryInfoText(orderUi),
                modifier = Modifier.padding(top = if (!isCancelled) 4.dp else 16.dp),
                color = BVD.colorPalette.colorTextContentAccent.copy(alpha = contentAlpha),
                style = BVD.typography.captionMedium,
            )
        }
        // CAN_BE_TAKEN shows this line for any delivery type; a non-courier delivery then always
        // falls back to its description.
        if (delivery is OrderDeliveryUi.Courier || status == OrderStatus.CAN_BE_TAKEN) {
            val deliveryTime = (delivery as? OrderDeliveryUi.Courier)?.deliveryTime
            val courierText = if (!deliveryTime.isNullOrEmpty()) {
                // This cast cannot fail: deliveryTime is non-empty only when delivery is a
                // Courier, since the safe cast above yields null otherwise.
                BVD.strings.courierDeliveryTime((delivery as OrderDeliveryUi.Courier).deliveryDate, deliveryTime)
            } else {
                delivery.description
            }
            Text(
                text = courierText,
                modifier = Modifier.padding(top = 4.dp),
                color = BVD.colorPalette.colorTextContentTertiary,
                style = BVD.typography.captionRegular,
            )
        }
        Row(
            modifier = Modifier.padding(top = 20.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Throws if orderUi.createdAt is null; unlike the certificate card, this row has no
            // null guard.
            Text(
                text = BVD.strings.fromDate(formatDate(orderUi.createdAt!!, "d MMMM YYYY")),
                modifier = Modifier.weight(1f),
                color = BVD.colorPalette.colorTextContentTertiary,
                style = BVD.typography.captionRegular,
            )
            ProductThumbnailRow(products = order.products)
        }
        // Same rule as the certificate card: PAY action and no pending payment.
        if (order.actions.contains(OrderAction.PAY) && !order.isPaymentPending) {
            PayForOrderButton(
                Modifier.padding(top = 20.dp).fillMaxWidth(),
                order,
            ) { onSecondaryClick(order) }
        }
    }
}

@Composable
private fun ProductThumbnailRow(products: List<ProductDomain>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // At most two thumbnails are drawn, and the rest are counted in a tile. For example, 5
        // products give 2 images and a "+3" tile.
        products.take(2).forEach { product ->
            val imageUrl = product.mainPictureUrl
            // The source is chosen by a substring of the URL. The cache key is the URL's hash, so
            // the same URL always maps to the same key.
            val image = if (imageUrl.contains("book24")) {
                PictureResizable(imageUrl.hashCode().toString(), imageUrl, ImageSourceKind.BOOK24)
            } else {
                PictureResizable(imageUrl.hashCode().toString(), imageUrl, ImageSourceKind.CHG)
            }
            ProductImage(
                Modifier.size(30.dp, 40.dp),
                image,
                30.dp,
                40.dp,
                ContentScale.Crop,
            )
        }
        // For example, with 3 products the tile reads "+1"; with 2 or fewer there is no tile.
        if (products.size > 2) {
            val remaining = products.size - 2
            Box(
                modifier = Modifier
                    .size(30.dp, 40.dp)
                    .background(BVD.colorPalette.colorBackgroundTertiary, BVD.shapes.small),
            ) {
                Text(
                    text = "+$remaining",
                    modifier = Modifier.align(Alignment.Center),
                    color = BVD.colorPalette.colorTextContentSecondary,
                    textAlign = TextAlign.Center,
                    style = BVD.typography.bodyRegular,
                )
            }
        }
    }
}
