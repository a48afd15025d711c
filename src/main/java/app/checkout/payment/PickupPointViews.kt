/*
 * Renders the delivery-choice block of checkout with Jetpack Compose. pointSelectionRow draws a
 * card with a header row, then passes the chosen DeliveryOption to one body composable: courier
 * options go to pointDetails, pickup points to pointItem, mail to deliveryDetails and
 * address-based options to pickupSummary, while the zero-cost case shows only a button. Strings,
 * colors, shapes and typography come from composition locals or AppTheme, so these functions must
 * run inside that theme. No state is kept here; every value comes in through parameters on each
 * recomposition.
 */
package app.checkout.payment

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core2.MoscowDate
import checkout.ui.DeliveryOption
import app.serializers.AppTheme
import androidx.compose.ui.text.AnnotatedString
import app.ui.extensions.PriceFormatter
import pointmap.PointMapPreview
import app.points.PointList
import pointtext.deliveryDateText
import pointtext.kindText
import ru.galtano.mobile.R
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.domain.checkout.model.points.isPickup
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Draws the courier block: a title, the address with an optional apartment, an optional comment,
 * and a line that combines cost and date.
 */
@Composable
fun pointDetails(
    address: String,
    date: MoscowDate?,
    deliveryCost: Double?,
    timeInterval: String,
    comment: String?,
    apartment: String?,
    isPreorder: Boolean
) {
    Text(
        text = LocalAppStrings.current.deliveryTitle,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body
    )
    Spacer(Modifier.height(16.dp))
    // The apartment is merged through the addressWithApartment template only when it is non-null
    // and non-empty. Otherwise the bare address shows.
    val fullAddress = if (!apartment.isNullOrEmpty()) {
        LocalAppStrings.current.addressWithApartment(address, apartment)
    } else {
        address
    }
    Text(
        text = fullAddress,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body
    )
    // A null or blank comment adds no space at all. A present comment is cut with an ellipsis
    // after two lines and adds 4 dp above and 8 dp below it, on top of the 20 dp gap that always
    // follows.
    if (!comment.isNullOrBlank()) {
        Spacer(Modifier.height(4.dp))
        Text(
            text = comment,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTypography.current.caption
        )
        Spacer(Modifier.height(8.dp))
    }
    Spacer(Modifier.height(20.dp))
    // Preorders show only the cost. Otherwise the line combines date, cost and time interval, and
    // a null date becomes an empty string. deliveryCost is force-unwrapped here, so a non-preorder
    // caller must pass a non-null cost or this composable throws.
    val deliveryInfo = if (isPreorder) {
        LocalAppStrings.current.preorderCost(PriceFormatter.formatPrice(deliveryCost, 3))
    } else {
        LocalAppStrings.current.deliveryDateCost(
            date?.formatDate() ?: "",
            PriceFormatter.formatPrice(deliveryCost!!, 3),
            timeInterval
        )
    }
    Text(
        text = deliveryInfo,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.bodyAccent
    )
}

@Composable
fun pointSelectionRow(
    option: DeliveryOption,
    onSelectButtonClick: () -> Unit
) {
    // The card's background and horizontal padding wrap both the header row and whichever body the
    // option selects.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.small)
            .padding(horizontal = 16.dp)
    ) {
        // The third argument is false only for ZeroCostDelivery. This header row and the zero-cost
        // button below both call the same onSelectButtonClick.
        TitledChangeRow(
            Modifier.padding(top = 12.dp),
            LocalAppStrings.current.selectButton,
            option != DeliveryOption.ZeroCostDelivery,
            true,
            onSelectButtonClick
        )
        Spacer(Modifier.height(12.dp))
        when (option) {
            is DeliveryOption.ZeroCostDelivery -> {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = LocalAppStrings.current.chooseDeliveryButton,
                    onClick = onSelectButtonClick
                )
            }
            is DeliveryOption.Courier -> {
                pointDetails(
                    address = option.address,
                    date = option.date,
                    deliveryCost = option.deliveryCost,
                    timeInterval = option.timeInterval,
                    comment = option.comment,
                    apartment = option.apartment,
                    isPreorder = option.isPreorder
                )
            }
            is DeliveryOption.Pickup -> {
                // A null pointPin counts as a map that is still loading, which switches pointItem
                // to its price-only text.
                pointItem(
                    point = option.point,
                    mapBitmap = option.pointPin,
                    isLoadingMap = option.pointPin == null,
                    points = option.points
                )
            }
            is DeliveryOption.RussianMail -> {
                // timeInterval is passed as null, so deliveryDetails keeps the plain address for
                // mail.
                deliveryDetails(
                    address = option.address,
                    date = option.date,
                    deliveryCost = option.deliveryCost,
                    timeInterval = null,
                    isPreorder = option.isPreorder
                )
            }
            is DeliveryOption.AddressDelivery -> {
                pickupSummary(option)
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun pickupSummary(option: DeliveryOption.AddressDelivery) {
    Column {
        // These when expressions have no else branch, so a new AddressDelivery subtype or
        // PickupType constant fails compilation until every mapping in this function handles it.
        val title = when (option) {
            is DeliveryOption.AddressDelivery.Mail -> LocalAppStrings.current.deliveryTitle
            is DeliveryOption.AddressDelivery.Courier -> LocalAppStrings.current.courierTitle
            is DeliveryOption.AddressDelivery.Pickup -> option.type.kindText()
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(12.dp))
        // The address is drawn in link color and underlined, but no click handler is attached
        // here.
        Text(
            text = option.address,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 8.dp),
            color = AppTheme.colors.link,
            style = AppTheme.typography.body.copy(textDecoration = TextDecoration.Underline)
        )
        Spacer(Modifier.height(12.dp))
        // A warning-colored box that holds a notice title and a notice text, each chosen by the
        // same subtype and pickup type.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.warningBackground, AppTheme.shapes.small)
                .padding(12.dp)
        ) {
            // Point kinds 0..2 and 3..5 share their notices; the last kind uses the general one.
            val noticeTitle = when (option) {
                is DeliveryOption.AddressDelivery.Mail -> LocalAppStrings.current.unavailableTitle
                is DeliveryOption.AddressDelivery.Courier -> LocalAppStrings.current.unavailableTitle
                is DeliveryOption.AddressDelivery.Pickup -> when (option.type) {
                    // A new point type needs both this mapping and the noticeText one below
                    // updated to match.
                    PointDomain.PickupType.STORE, PointDomain.PickupType.PICKUP_POINT -> LocalAppStrings.current.pickupPointUnavailableTitle
                    PointDomain.PickupType.LOCKER -> LocalAppStrings.current.parcelLockerUnavailableTitle
                    // UNKNOWN falls back to the same general title that Mail and Courier use.
                    PointDomain.PickupType.UNKNOWN -> LocalAppStrings.current.unavailableTitle
                }
            }
            Text(
                text = noticeTitle,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption
            )
            Spacer(Modifier.height(4.dp))
            val noticeText = when (option) {
                is DeliveryOption.AddressDelivery.Mail -> LocalAppStrings.current.unavailableText
                is DeliveryOption.AddressDelivery.Courier -> LocalAppStrings.current.unavailableText
                is DeliveryOption.AddressDelivery.Pickup -> when (option.type) {
                    // Keep these groups identical to the noticeTitle mapping, so a title never
                    // pairs with another group's text.
                    PointDomain.PickupType.STORE, PointDomain.PickupType.PICKUP_POINT -> LocalAppStrings.current.pickupPointUnavailableText
                    PointDomain.PickupType.LOCKER -> LocalAppStrings.current.parcelLockerUnavailableText
                    PointDomain.PickupType.UNKNOWN -> LocalAppStrings.current.unavailableText
                }
            }
            Text(
                text = noticeText,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
    }
}

/**
 * Shows one pickup point: its kind with an optional check mark, a 72 dp map preview, the address,
 * a cost or date line, and sometimes a hint. The points list is read only to decide whether that
 * hint appears.
 */
@Composable
fun pointItem(point: PointDomain, mapBitmap: Bitmap?, isLoadingMap: Boolean, points: PointList) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = point.placeType.kindText(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body
        )
        // The check mark in the title row appears only on a point where the order can be picked up today.
        if (point.isRocketAvailable) {
            Image(painter = painterResource(R.drawable.ic_check), contentDescription = null)
        }
    }

    Spacer(Modifier.height(12.dp))

    // The preview gets the point's coordinates from toPoint, its distance, a pin bitmap that may
    // still be null, and the same today flag that drives the check mark.
    PointMapPreview(
        Modifier
            .height(72.dp)
            .clip(LocalAppShapes.current.small),
        point.toPoint(),
        point.distance,
        mapBitmap,
        point.isRocketAvailable
    )

    Spacer(Modifier.height(12.dp))

    Text(
        text = point.address,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body
    )
    Spacer(Modifier.height(12.dp))
    // While the map is still loading, only the price is shown. An exact 0.0 cost shows the
    // free-delivery text instead of a zero price. After loading, deliveryDateText also takes the
    // date and whether the order can be picked up today.
    val deliveryText = if (isLoadingMap) {
        // For example, a distance of 0.0 shows freeDeliveryAfterSale, while 149.5 goes through
        // formatPrice with 3 as its second argument and then into priceLabel. The String is
        // wrapped so that both branches give an AnnotatedString to the Text below.
        AnnotatedString(
            if (point.distance == 0.0) {
                LocalAppStrings.current.freeDeliveryAfterSale
            } else {
                LocalAppStrings.current.priceLabel(PriceFormatter.formatPrice(point.distance, 3))
            }
        )
    } else {
        deliveryDateText(point.deliveryDate, point.distance, point.isRocketAvailable)
    }
    Text(
        text = deliveryText,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.bodyAccent
    )
    // Explains the check mark when another point in the list carries it and this one does not.
    if (!point.isRocketAvailable && point.placeType.isPickup() && points.points.any { it.isRocketAvailable }) {
        // Example: with three pickup points where only the first can be picked up today, each of
        // the other two draws this divider and hint. When no point in the list has the flag, no
        // row shows it.
        HorizontalDivider(
            modifier = Modifier.padding(top = 12.dp),
            color = LocalAppColors.current.divider
        )
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // This is the same check icon as in the title row, so the hint reads as the key to
            // that mark.
            Image(painter = painterResource(R.drawable.ic_check), contentDescription = null)
            Text(
                text = LocalAppStrings.current.pickupHint,
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.footnote
            )
        }
    }
}

/**
 * Draws the mail block: a title, the address, and then a cost line or a date line.
 */
@Composable
fun deliveryDetails(
    address: String,
    date: MoscowDate?,
    deliveryCost: Double?,
    timeInterval: String?,
    isPreorder: Boolean
) {
    Text(
        text = LocalAppStrings.current.deliveryTitle,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body
    )
    Spacer(Modifier.height(12.dp))
    // A non-empty timeInterval is merged with the address through addressWithApartment. The only
    // caller in this file passes null, so the bare address shows.
    val addressText = if (!timeInterval.isNullOrEmpty()) {
        LocalAppStrings.current.addressWithApartment(address, timeInterval)
    } else {
        address
    }
    Text(
        text = addressText,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body
    )
    Spacer(Modifier.height(12.dp))
    // In the preorder branch, only an exact 0.0 gives the free-delivery text. A null cost does not
    // equal 0.0, so it goes to priceLabel.
    val costText = if (isPreorder) {
        AnnotatedString(
            if (deliveryCost == 0.0) {
                LocalAppStrings.current.freeDeliveryAfterSale
            } else {
                LocalAppStrings.current.priceLabel(PriceFormatter.formatPrice(deliveryCost, 3))
            }
        )
    } else {
        // Outside preorders, deliveryDateText always gets false for the pick-up-today flag, so
        // this block never gets that treatment.
        deliveryDateText(date, deliveryCost, false)
    }
    Text(
        text = costText,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.bodyAccent
    )
}
