/*
 * Renders an order as a clickable card with one of two layouts: a certificate layout when the
 * order carries a certificate release issue, and a delivery layout otherwise.
 * OrderCardWithPayButton draws the card frame and hands the order to OrderDetailsContent or
 * OrderDeliveryStatus. Each layout builds a column with a status row, the order number, status
 * captions, a date line with images and, last, an OrderAmount pay block. Both layouts dim their
 * text to half alpha for a dead order (an aborted certificate or a cancelled order). Both show the
 * pay block only when the order allows PAY and still has a positive sum left to pay. Two small
 * private helpers draw the product thumbnails and the certificate status label.
 */
package app.orders2

import androidx.compose.foundation.BorderStroke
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
import app.certificate4.certificateImageUrl
import app.interaction.SharedUtils
import androidx.compose.ui.text.AnnotatedString
import app.ui.extensions.PriceFormatter
import app.otp.styledText
import picture.ImageSourceKind
import picture.PictureResizable
import orderlist.ui.getDeliveryMethodLabel
import orderlist.ui.getDeliveryTitle
import app.orders.toOrderUi
import suggestion.LineItem
import suggestion.Order
import suggestion.OrderAction
import suggestion.OrderStatus
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi
import theme.BVD
import product.ui.UrlImage
import product.ui.ProductImage

/**
 * Card for one order. Tapping the card body reports only the order id through onOrderClick, while
 * the inner layouts report the whole Order through onStatusClick and onPayForOrderClick. The
 * enabled flag here affects only the border.
 */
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
    val cardColors = CardDefaults.cardColors(containerColor = BVD.colorPalette.cardBackground)
    // the border is only drawn when the card is enabled
    val border = if (enabled) {
        BorderStroke(1.dp, BVD.colorPalette.accentBorder)
    } else {
        null
    }
    Card(
        onClick = { onOrderClick(order.id) },
        modifier = modifier,
        shape = shape,
        colors = cardColors,
        border = border,
    ) {
        // Whether a certificate release issue is present is the only thing that picks the layout.
        // The certificate layout never receives onStatusClick, so its status row reports no taps.
        if (order.certificateReleaseIssue != null) {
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

/**
 * Certificate layout. The text alpha, the status caption and the status row all come from the
 * release issue's status, and the certificate image is chosen by the nominal of the first
 * certificate item.
 */
@Composable
private fun OrderDetailsContent(order: Order, onPayForOrderClick: (Order) -> Unit) {
    // The null check is repeated here so the issue can be read as non-null below; when it is null,
    // nothing is drawn.
    val lineItem = order.certificateReleaseIssue ?: return
    val category = lineItem.status
    // A null item list is treated as empty, which leads to the default nominal further down.
    val orderItems = order.certificateOrderItems.orEmpty()

    // Only an aborted release is dimmed; every other status, including PAYMENT, stays fully
    // opaque.
    val contentAlpha = when (category) {
        LineItem.Status.ABORTED -> 0.5f
        else -> 1f
    }

    val horizontalPadding = 20.dp
    val verticalPadding = 16.dp
    Column(modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CertificateStatusRow(order = order)
            Spacer(modifier = Modifier.weight(1f))
            styledText(null, null, BVD.colorPalette.textPrimary, 2131231076)
        }
        Text(
            text = BVD.strings.orderNumber(order.id),
            modifier = Modifier.padding(top = 12.dp),
            color = BVD.colorPalette.textPrimary.copy(alpha = contentAlpha),
            style = BVD.typography.titleMedium,
        )
        // PAYMENT and ABORTED get no caption under the order number, because the status row
        // already names them.
        if (category == LineItem.Status.PROCESS || category == LineItem.Status.RELEASED) {
            // A released certificate reads as ready, one still in process as paid.
            val statusText = when (category) {
                LineItem.Status.RELEASED -> BVD.strings.orderReadyStatus
                else -> BVD.strings.statusPaid
            }
            Text(
                text = statusText,
                modifier = Modifier.padding(top = 2.dp),
                color = BVD.colorPalette.textAccent.copy(alpha = contentAlpha),
                style = BVD.typography.captionMedium,
            )
        }
        Text(
            text = BVD.strings.certificateTitle,
            modifier = Modifier.padding(top = verticalPadding),
            color = BVD.colorPalette.textAccent.copy(alpha = contentAlpha),
            style = BVD.typography.captionMedium,
        )
        // "<quantity> × <price>" with a dimmed multiplication sign
        val priceText = buildAnnotatedString {
            // For example, with quantity 2 the text is the count string for 2, then a dimmed " ×
            // ", then the formatted amount. Only the middle span has its own color; the rest takes
            // the Text color below.
            append(BVD.strings.itemsCount(lineItem.quantity))
            withStyle(SpanStyle(color = BVD.colorPalette.textTertiary)) {
                append(" \u00d7 ")
            }
            append(PriceFormatter.formatPrice(lineItem.amount, 3))
        }
        Text(
            text = priceText,
            modifier = Modifier.padding(top = 4.dp),
            color = BVD.colorPalette.textPrimary.copy(alpha = contentAlpha),
            style = BVD.typography.captionMedium,
        )
        // The top padding reuses the horizontal padding value (20 dp) as the gap above this row.
        Row(
            modifier = Modifier.padding(top = horizontalPadding),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Without a creation date the row stays empty, so neither the date nor the certificate
            // image is shown.
            order.createdAt?.let { createdAt ->
                val nominal = orderItems.firstOrNull()?.amount ?: 1
                Text(
                    text = BVD.strings.fromDate(SharedUtils.formatDateMoscow(createdAt, "d MMMM yyyy")),
                    modifier = Modifier.weight(1f),
                    color = BVD.colorPalette.textTertiary,
                    style = BVD.typography.caption,
                )
                UrlImage(
                    Modifier.size(61.dp, 40.dp).clip(BVD.shapes.medium),
                    certificateImageUrl(nominal),
                )
            }
        }
        // The pay button needs the PAY action and a sum left to pay.
        if (order.availableActions.contains(OrderAction.PAY) && (order.amount?.leftToPay ?: 0.0) > 0) {
            // In the check above, a null amount or a null leftToPay counts as 0.0, which hides the
            // block. For example, leftToPay 0.0 hides it and 150.0 shows it. A click passes the
            // whole order to onPayForOrderClick.
            OrderAmount(
                Modifier.padding(top = horizontalPadding).fillMaxWidth(),
                order,
            ) { onPayForOrderClick(order) }
        }
    }
}

/**
 * Delivery layout. The UI model from toOrderUi supplies the status text, delivery lines and
 * thumbnails, while the raw Order still drives the status checks, the rocket mark and the pay
 * block.
 */
@Composable
internal fun OrderDeliveryStatus(
    order: Order,
    onPrimaryClick: (Order) -> Unit,
    onSecondaryClick: (Order) -> Unit,
) {
    // If the order cannot be turned into the UI model, the card body stays empty.
    val orderUi = toOrderUi(order) ?: return
    val status = order.status
    val delivery = orderUi.deliveryInfo
    val isCancelled = status == OrderStatus.CANCELED
    val contentAlpha = if (isCancelled) 0.5f else 1f

    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Orders flagged isRocket get an extra icon on a tinted background before the status
            // row.
            if (order.isRocket) {
                Image(
                    painter = painterResource(2131231233),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(BVD.colorPalette.backgroundSecondary, BVD.shapes.medium)
                        .padding(4.dp),
                )
            }
            // Tapping the status row reports the raw order, not orderUi, to onPrimaryClick.
            OrderStatusRow(Modifier, orderUi) { onPrimaryClick(order) }
            Spacer(modifier = Modifier.weight(1f))
            styledText(null, null, BVD.colorPalette.textPrimary, 2131231076)
        }
        // Partially compiled orders get a warning box, with an icon and a note, above the order
        // number.
        if (status == OrderStatus.PARTIALLY_COMPILED) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .background(BVD.colorPalette.backgroundSecondary, BVD.shapes.medium)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(2131231085),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(BVD.colorPalette.warningIcon),
                )
                Text(
                    text = BVD.strings.orderPartiallyCompiledDescription,
                    modifier = Modifier.padding(start = 8.dp).weight(1f, fill = false),
                    color = BVD.colorPalette.textPrimary,
                    style = BVD.typography.footnote,
                )
            }
        }
        Text(
            text = BVD.strings.orderNumber(order.id),
            modifier = Modifier.padding(top = 12.dp),
            color = BVD.colorPalette.textPrimary.copy(alpha = contentAlpha),
            style = BVD.typography.titleMedium,
        )
        val statusText = orderStatusText(orderUi)
        Text(
            text = statusText,
            modifier = Modifier.padding(top = 2.dp),
            color = BVD.colorPalette.textAccent.copy(alpha = contentAlpha),
            style = BVD.typography.captionMedium,
        )
        // Cancelled orders skip this line. Pre-orders show a fixed description instead of the
        // delivery title.
        if (!isCancelled) {
            val deliveryText = if (status == OrderStatus.PREORDER) {
                AnnotatedString(BVD.strings.preorderDescription)
            } else {
                getDeliveryTitle(orderUi)
            }
            Text(
                text = deliveryText,
                modifier = Modifier.padding(top = 16.dp),
                color = BVD.colorPalette.textPrimary,
                style = BVD.typography.caption,
            )
        }
        // For a non-pickup delivery, pickup is null, and null differs from UNKNOWN, so the method
        // label is shown. It is hidden only for a pickup whose type is UNKNOWN.
        val pickup = delivery as? OrderDeliveryUi.Pickup
        if (pickup?.pickupType != PointDomain.PickupType.UNKNOWN) {
            Text(
                text = getDeliveryMethodLabel(orderUi),
                modifier = Modifier.padding(top = if (!isCancelled) 4.dp else 16.dp),
                color = BVD.colorPalette.textAccent.copy(alpha = contentAlpha),
                style = BVD.typography.captionMedium,
            )
        }
        // Shown for courier deliveries, and also for CAN_BE_TAKEN orders with any kind of
        // delivery.
        if (delivery is OrderDeliveryUi.Courier || status == OrderStatus.CAN_BE_TAKEN) {
            val deliveryTime = (delivery as? OrderDeliveryUi.Courier)?.interval
            // A non-empty interval can only come from a Courier, so the cast on the next line
            // holds. A null or empty interval, or a non-courier delivery, falls back to the
            // delivery address.
            val courierText = if (!deliveryTime.isNullOrEmpty()) {
                BVD.strings.courierArrivalNotice((delivery as OrderDeliveryUi.Courier).deliveryDate.formatDate(), deliveryTime)
            } else {
                delivery.address
            }
            Text(
                text = courierText,
                modifier = Modifier.padding(top = 4.dp),
                color = BVD.colorPalette.textTertiary,
                style = BVD.typography.caption,
            )
        }
        Row(
            modifier = Modifier.padding(top = 20.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // When orderUi.createdAt is null, the date text is left out and the thumbnails stay.
            orderUi.createdAt?.let { createdAt ->
                Text(
                    text = BVD.strings.fromDate(SharedUtils.formatDateMoscow(createdAt, "d MMMM yyyy")),
                    modifier = Modifier.weight(1f),
                    color = BVD.colorPalette.textTertiary,
                    style = BVD.typography.caption,
                )
            }
            // Thumbnails are drawn even when no date is shown. When the date is present, its
            // weight of 1f pushes them to the right end.
            ProductThumbnailRow(products = orderUi.products)
        }
        // Same rule as the certificate card: PAY action and a sum left to pay.
        if (order.availableActions.contains(OrderAction.PAY) && (order.amount?.leftToPay ?: 0.0) > 0) {
            // Same pay block as the certificate layout, but clicks go to onSecondaryClick, which
            // OrderCardWithPayButton binds to onPayForOrderClick.
            OrderAmount(
                Modifier.padding(top = 20.dp).fillMaxWidth(),
                order,
            ) { onSecondaryClick(order) }
        }
    }
}

/**
 * Shows at most two product images and, if more products exist, a tile counting the rest.
 */
@Composable
private fun ProductThumbnailRow(products: List<ProductDomain>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        products.take(2).forEach { product ->
            val imageUrl = product.mainPictureUrl
            // URLs containing the fixed marker load with one image source kind, and all others
            // with the other. Each picture's id is the URL's hash code, so equal URLs give equal
            // ids.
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
        // For example, five products show two images and a "+3" tile; with two or fewer products
        // no tile appears.
        if (products.size > 2) {
            val remaining = products.size - 2
            Box(
                modifier = Modifier
                    .size(30.dp, 40.dp)
                    .background(BVD.colorPalette.backgroundTertiary, BVD.shapes.small),
            ) {
                Text(
                    text = "+$remaining",
                    modifier = Modifier.align(Alignment.Center),
                    color = BVD.colorPalette.textSecondary,
                    textAlign = TextAlign.Center,
                    style = BVD.typography.bodyRegular,
                )
            }
        }
    }
}

/** Status line of a certificate order: where the release of its certificates has got to. */
@Composable
private fun CertificateStatusRow(order: Order) {
    // A missing release issue gives a null status here.
    val status = order.certificateReleaseIssue?.status
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = when (status) {
                LineItem.Status.ABORTED -> BVD.strings.aborted
                LineItem.Status.PAYMENT -> BVD.strings.orderStatusAwaitingPayment
                LineItem.Status.PROCESS -> BVD.strings.orderStatusProcessing
                LineItem.Status.RELEASED -> BVD.strings.orderStatusCompleted
                else -> ""
            },
            color = BVD.colorPalette.textPrimary,
            style = BVD.typography.caption,
        )
    }
}
