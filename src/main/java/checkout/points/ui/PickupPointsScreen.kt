/*
 * Renders the pickup step of checkout from a PickupPointsState, showing a spinner while loading, a
 * retry view on error, and otherwise a row of pickup method cards followed by either a details
 * card for the chosen point or a confirm button. PickupPointsContent owns the info dialog flag and
 * passes a setter for it down, so the hint row's and the footer's trailing images both open the
 * same dialog. PickupPointDetailsCard reads the selected point from the state again, so callers
 * must only show it when that item carries a point. Every user action is forwarded through the
 * PickupPointCallbacks lambdas.
 */
package checkout.points.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import buttons.TextActionButton
import app.delivery2.PickupPointCallbacks
import format.formatPrice
import format.toAnnotatedString
import labels.deliveryPriceText
import labels.pointTypeName
import pickup.PickupPointItem
import pickup.PickupPointsState
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.domain.checkout.model.points.hasBrandTitle
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import style.appColors
import style.appDimens
import style.appTypography
import app.ui.sizing.LocalAppColors
import theme.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.certificate.ui.ErrorState
import widgets.PointMapPreview

@Composable
fun PickupPointsContent(
    modifier: Modifier,
    state: PickupPointsState,
    callbacks: PickupPointCallbacks,
) {
    Box(modifier = modifier) {
        // Loading is checked first, so an error is shown only once loading has finished, and the
        // list only when there is neither.
        if (state.isLoading) {
            LoadingSpinner(Modifier.align(Alignment.Center).padding(top = 84.dp))
        } else if (state.error != null) {
            ErrorState(
                Modifier.align(Alignment.Center).padding(top = 84.dp),
                callbacks.onRefreshClick,
            )
        } else {
            Column {
                // Nothing is drawn below until an item is selected.
                val selected = state.selectedPoint() ?: return
                // The flag lives in this composition, so the info dialog stays open across
                // recompositions until it is dismissed here.
                var isInfoShown by remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each method card gets weight 1f, so all the cards in state.items share the
                    // row width equally.
                    for (pickupItem in state.items) {
                        PickupPointWeightItem(
                            modifier = Modifier.weight(1f),
                            item = pickupItem,
                            onClick = callbacks.onPickupMethodClick,
                        )
                    }
                }
                // An item that already carries a point gets the full details card; otherwise the
                // user sees an optional hint and a confirm button.
                if (selected.point != null) {
                    PickupPointDetailsCard(
                        modifier = Modifier.padding(top = 16.dp),
                        state = state,
                        isSelected = state.isSelected,
                        onPickupPointSelected = callbacks.onPickupPointSelected,
                        onSelectPickupOnMapClick = callbacks.onSelectPickupOnMapClick,
                        onRefreshClick = { isInfoShown = true },
                    )
                } else {
                    // The hint row appears only when at least one point in the list is
                    // recommended; with an empty list, any is false and nothing is drawn.
                    if (state.pointList.points.any { it.isRecommended }) {
                        PickupEmptyStateRow(
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            onClick = { isInfoShown = true },
                        )
                    }
                    // The label depends on the item's subtype: PickupPoint gets the pickup point
                    // text, and every other item gets the store text.
                    val buttonText = if (selected is PickupPointItem.PickupPoint) {
                        LocalAppStrings.current.confirmPickupPoint
                    } else {
                        LocalAppStrings.current.confirmStore
                    }
                    // The button sends the selected item to onPickupPointSelected, and it shows a
                    // loading state while state.isSubmitting is true.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        text = buttonText,
                        onClick = { callbacks.onPickupPointSelected(selected) },
                        isLoading = state.isSubmitting,
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                if (isInfoShown) {
                    PickupInfoDialog(onDismiss = { isInfoShown = false })
                }
            }
        }
    }
}

@Composable
fun PickupPointWeightItem(
    modifier: Modifier,
    item: PickupPointItem,
    onClick: (PickupPointItem) -> Unit,
) {
    // The value is used as an alpha: 1f for enabled items and 0.5f for disabled ones, applied to
    // both the disabled container colour and the title text.
    val textWeight = if (item.isEnabled) 1f else 0.5f
    val selectedBorder = BorderStroke(1.5.dp, LocalAppColors.current.accent)
    // Only the selected card gets the accent border; null draws none.
    val border = if (item.isSelected) selectedBorder else null
    val colors = CardDefaults.cardColors(
        containerColor = LocalAppColors.current.surface,
        disabledContainerColor = LocalAppColors.current.surface.copy(alpha = textWeight),
    )
    // When enabled is false, the Card ignores clicks and uses disabledContainerColor, so only
    // enabled items reach onClick.
    Card(
        onClick = { onClick(item) },
        modifier = modifier,
        enabled = item.isEnabled,
        shape = RoundedCornerShape(LocalAppDimens.current.cornerRadius),
        colors = colors,
        border = border,
    ) {
        Text(
            text = item.title,
            color = LocalAppColors.current.textPrimary.copy(alpha = textWeight),
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun PickupEmptyStateRow(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Laid out as leading icon, hint text and trailing tappable icon on a rounded hint background.
    Row(
        modifier = modifier
            .background(
                LocalAppColors.current.hintBackground,
                RoundedCornerShape(LocalAppDimens.current.cornerRadius),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Image(
            painter = painterResource(id = 2131231233),
            contentDescription = null,
        )
        // The weight with fill = false lets the text take at most the space left over, so long
        // text wraps instead of pushing the trailing icon off the row.
        Text(
            text = LocalAppStrings.current.pointsHint,
            modifier = Modifier.padding(start = 8.dp).weight(1f, fill = false),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        // clip comes before clickable, so the touch ripple is bounded by the rounded corners.
        Image(
            painter = painterResource(id = 2131231163),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                .clickable { onClick() },
        )
    }
}

@Composable
fun PickupPointFooter(
    modifier: Modifier,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Shares the hint row's layout but puts a column with text and an action button in the middle,
    // so it has two separate click targets.
    Row(
        modifier = modifier
            .background(
                LocalAppColors.current.hintBackground,
                RoundedCornerShape(LocalAppDimens.current.cornerRadius),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Image(
            painter = painterResource(id = 2131231233),
            contentDescription = null,
        )
        Column(
            modifier = Modifier.weight(1f, fill = false).padding(horizontal = 8.dp),
        ) {
            Text(
                text = LocalAppStrings.current.switchPointHint,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
            // The button calls onSecondaryClick, while the trailing image calls onClick.
            TextActionButton(
                modifier = Modifier.padding(top = 8.dp),
                text = LocalAppStrings.current.choosePoint,
                onClick = onSecondaryClick,
            )
        }
        Image(
            painter = painterResource(id = 2131231163),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                .clickable { onClick() },
        )
    }
}

@Composable
fun PickupPointDetailsCard(
    modifier: Modifier,
    state: PickupPointsState,
    isSelected: Boolean,
    onPickupPointSelected: (PickupPointItem) -> Unit,
    onSelectPickupOnMapClick: (PickupPointItem) -> Unit,
    onRefreshClick: () -> Unit,
) {
    // Throws IllegalArgumentException when the state has no selected item, so the card relies on
    // its caller checking selectedPoint first.
    val item = requireNotNull(state.selectedPoint())
    val isRecommended = item.point?.isRecommended == true
    var isDetailsShown by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.background(
            appColors().surface,
            RoundedCornerShape(appDimens().cornerRadius),
        ),
    ) {
        // Column is inline, so this return leaves the whole composable, and the details dialog
        // below is skipped when the item has no point.
        val point = item.point ?: return
        val price = point.price
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            // The title follows the item's subtype: Store or PickupPoint.
            val actionLabel = when (item) {
                is PickupPointItem.Store -> LocalAppStrings.current.storeTitle
                is PickupPointItem.PickupPoint -> LocalAppStrings.current.pickupPointTitle
            }
            Text(
                text = actionLabel,
                modifier = Modifier.weight(1f),
                color = appColors().textPrimary,
                style = appTypography().title,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Tapping this button sends the shown item to onPickupPointSelected.
            TextActionButton(onClick = { onPickupPointSelected(item) })
        }
        HorizontalDivider(color = appColors().divider)
        Spacer(modifier = Modifier.height(14.dp))
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val type = point.type
            // UNKNOWN types get a generic title. Branded types get brandPointTitle(typeName), and
            // all other types get a fixed literal with the type name in quotes.
            val pointTitle = if (type == PointDomain.Type.UNKNOWN) {
                LocalAppStrings.current.unknownPointTitle
            } else {
                val typeName = pointTypeName(type)
                if (type.hasBrandTitle()) {
                    LocalAppStrings.current.brandPointTitle(typeName)
                } else {
                    "Пункт \"$typeName\""
                }
            }
            Text(
                text = pointTitle,
                modifier = Modifier,
                color = appColors().textPrimary,
                style = appTypography().headline,
            )
            // The icon appears only for recommended points.
            if (isRecommended) {
                Image(
                    painter = painterResource(id = 2131231233),
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = point.address,
            modifier = rowModifier,
            color = appColors().textPrimary,
            style = appTypography().caption,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The map preview is drawn only when the point has a latitude, and point.location() is
        // used only in that case.
        if (item.point?.latitude != null) {
            PointMapPreview(
                Modifier
                    .height(72.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(appDimens().cornerRadius)),
                point.location(),
                point.price,
                item.mapMarker,
                point.isRecommended,
            )
        }
        // The click first reports the item to onSelectPickupOnMapClick, then raises the flag that
        // shows the details dialog below the card.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            text = LocalAppStrings.current.detailsButton,
            onClick = {
                onSelectPickupOnMapClick(item)
                isDetailsShown = true
            },
            isLoading = false,
        )
        HorizontalDivider(color = appColors().divider)
        // When isSelected is true, a price of exactly 0.0 shows a fixed text, and any other price,
        // such as 250.0, goes through deliveryPrice(formatPrice(250.0, 3)). When isSelected is
        // false, deliveryPriceText builds the text from the delivery term, the price and the
        // recommended flag.
        val priceText = if (isSelected) {
            val text = if (price == 0.0) {
                "Привезём после выхода в продажу, бесплатно"
            } else {
                LocalAppStrings.current.deliveryPrice(formatPrice(price, 3))
            }
            text.toAnnotatedString()
        } else {
            deliveryPriceText(point.deliveryTerm, price, point.isRecommended)
        }
        Text(
            text = priceText,
            modifier = Modifier.padding(16.dp),
            color = appColors().textPrimary,
            style = appTypography().title,
        )
        // Offered only for pickup points that are not recommended while the list has recommended ones.
        if (item is PickupPointItem.PickupPoint &&
            item.point?.isRecommended != true &&
            state.pointList.points.any { it.isRecommended }
        ) {
            // The trailing image calls onRefreshClick, which PickupPointsContent uses to open its
            // info dialog. The middle button re-selects this item through onPickupPointSelected.
            PickupPointFooter(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                onClick = onRefreshClick,
                onSecondaryClick = { onPickupPointSelected(item) },
            )
        }
    }
    // The dialog is declared outside the Column, so it is not part of the card's layout, and
    // dismissing it clears the flag.
    if (isDetailsShown) {
        val shownPoint = item.point
        if (shownPoint != null) {
            PickupPointDetails(null, shownPoint, { isDetailsShown = false })
        }
    }
}
