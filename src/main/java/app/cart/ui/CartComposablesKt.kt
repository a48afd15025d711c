/*
 * Compose pieces for an order's certificate screen. ItemCard shows a certificate image with an
 * optional quantity badge, a title row with the formatted price, and three ActionButtons. Each
 * button passes the nullable OrderItem to its callback only when the item is present. ActionButton
 * draws an accent pill that dims when disabled, shows a spinner while loading, and ignores clicks
 * in either case. ProductList returns without drawing anything when the order has no
 * certificateReleaseIssue; otherwise it puts CartItemContent in a pull-to-refresh list.
 * PriceSummary lays out the item count and total in two label-value rows.
 */
package app.cart.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.certificate4.certificateImageUrl
import app.otp.styledText
import app.orders.CertificateLoadingState
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.refresh.PullToRefreshList
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography
import app.ui.sizing.LocalAppShapes
import app.ui.extensions.PriceFormatter
import ru.galtano.mobile.R
import androidx.compose.material3.CircularProgressIndicator
import suggestion.LineItem
import suggestion.OrderItem
import product.ui.UrlImage

/**
 * Every callback takes the OrderItem, so a null item makes each button a no-op. The support and
 * return buttons are also shown disabled in that case. A null quantity hides the badge.
 */
@Composable
fun ItemCard(
    modifier: Modifier,
    certificateId: Int,
    price: Int,
    item: OrderItem?,
    quantity: Int?,
    certificateState: CertificateLoadingState,
    onCertificateClick: (OrderItem) -> Unit,
    onItemClick: (OrderItem) -> Unit,
    onSupportClick: (OrderItem) -> Unit,
) {
    Column(modifier = modifier) {
        // The fixed 210dp height bounds the cropped image, and BottomStart alignment of the badge
        // is measured against this box.
        Box(
            modifier = Modifier
                .height(210.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            UrlImage(
                url = certificateImageUrl(certificateId),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(LocalAppShapes.current.regular),
                contentScale = ContentScale.Crop,
            )

            // The badge appears only for a non-null quantity; zero still shows a "0" badge.
            if (quantity != null) {
                // The color and radius are read here in composable scope because the drawBehind
                // lambda runs in draw scope, where CompositionLocals such as AppColors.current and
                // LocalDensity cannot be read.
                val quantityColor = AppColors.current.accent()
                // CornerRadius takes pixels, so 12dp is converted with the current density; at
                // density 2.0 this gives 24px.
                val quantityRadius = with(LocalDensity.current) { 12.dp.toPx() }
                val quantityText = AppColors.current.textPrimary()

                Text(
                    text = quantity.toString(),
                    style = Typography.body,
                    color = quantityText,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .drawBehind {
                            // The rounded rect fills exactly the Text's bounds, and the Text has
                            // no padding, so the background hugs the digits.
                            drawRoundRect(
                                color = quantityColor,
                                cornerRadius = CornerRadius(quantityRadius),
                            )
                        },
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = 20.dp),
        ) {
            Text(
                text = AppStrings.titleCertificate,
                style = Typography.title,
                color = AppColors.current.textSecondary(),
            )

            // The weighted spacer takes all leftover width, pushing the price to the row's end.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = PriceFormatter.formatPrice(price, 2),
                style = Typography.body,
                color = AppColors.current.textPrimary(),
            )
        }

        Row(
            modifier = Modifier.padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In a Row the first child gets half the width. The next button's fillMaxWidth then
            // takes whatever width is left, minus its 12dp start padding. Enabled is always true,
            // so only the null check in onClick blocks a missing item.
            ActionButton(
                text = AppStrings.downloadLabel,
                iconRes = R.drawable.ic_outline_download,
                modifier = Modifier.fillMaxWidth(.5f),
                onClick = { if (item != null) onCertificateClick(item) },
                enabled = true,
                isLoading = false,
            )

            // The button is disabled when there is no item or while the whole-order PDF download
            // runs. The spinner appears when this item's id is in certificateLoadingIds; with a
            // null item the check tests whether null is in that collection.
            ActionButton(
                text = AppStrings.supportLabel,
                iconRes = R.drawable.ic_outline_copy,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp),
                onClick = { if (item != null) onItemClick(item) },
                enabled = item != null && !certificateState.isDownloadAllPdfLoading,
                isLoading = item?.id in certificateState.certificateLoadingIds,
            )
        }

        // Unlike the button above, this one is not disabled by certificateState.
        ActionButton(
            text = AppStrings.returnLabel,
            iconRes = R.drawable.ic_outline_arrow_back,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            onClick = { if (item != null) onSupportClick(item) },
            enabled = item != null,
            isLoading = false,
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = 20.dp),
            color = AppColors.current.divider(),
        )
    }
}

@Composable
fun ActionButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // A single alpha dims both the background and the content, so a disabled button shows at half
    // opacity throughout.
    val actionAlpha = if (enabled) 1f else .5f

    // Always clickable; the click is ignored while disabled or loading
    val clickableModifier = Modifier.clickable {
        if (enabled && !isLoading) onClick()
    }

    val rowColor = AppColors.current.accent()

    // The clickable modifier comes before background and padding, so the ripple and hit area cover
    // the whole colored shape, padding included.
    Row(
        modifier = modifier
            .then(clickableModifier)
            .background(
                color = rowColor.copy(alpha = actionAlpha),
                shape = LocalAppShapes.current.regular,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading, the icon and label are replaced by a 16dp spinner. The button keeps the
        // width set by the caller's modifier, so the layout does not jump.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            // Called with no title, it shows just the drawable at 16dp with the same dimmed
            // inverted tint as the label.
            styledText(
                title = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.current.textInverted.copy(alpha = actionAlpha),
                iconRes = iconRes,
            )

            // The label is kept to one line with an ellipsis, since the half-width button can be
            // narrower than the text.
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                style = Typography.body,
                color = AppColors.current.textInverted.copy(alpha = actionAlpha),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * The early return below means a missing release issue leaves this slot empty, with no
 * pull-to-refresh either.
 */
@Composable
fun ProductList(
    state: OrderDetailState,
    isExpanded: Boolean,
    lazyListState: LazyListState,
    padding: PaddingValues,
    actions: OrderDetailActions,
) {
    val order = state.order

    val lineItem = order.certificateReleaseIssue

    if (lineItem == null) return

    // A null certificateOrderItems becomes an empty list, so CartItemContent never receives null.
    val items = order.certificateOrderItems ?: emptyList()

    val isPreorder = order.isPreOrder
    // Support is shown only when the release issue's status is RELEASED; every other status hides
    // it.
    val showSupport = lineItem.status == LineItem.Status.RELEASED

    // Scaffold padding goes on the outer modifier, and the caller's LazyListState is passed
    // through so scroll position survives recomposition.
    PullToRefreshList(
        onRefresh = actions.onRefreshClick,
        modifier = Modifier
            .padding(padding)
            .fillMaxWidth(),
        listModifier = Modifier,
        listState = lazyListState,
    ) {
        CartItemContent(
            order = order,
            lineItem = lineItem,
            isPreorder = isPreorder,
            state = state,
            isExpanded = isExpanded,
            actions = actions,
            showSupport = showSupport,
            items = items,
        )
    }
}

/**
 * Both amounts are ints. The total uses the same PriceFormatter call as ItemCard's price, so the
 * two read alike.
 */
@Composable
fun PriceSummary(
    modifier: Modifier,
    itemCount: Int,
    total: Int,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = AppStrings.totalLabel,
                style = Typography.body,
                color = AppColors.current.textPrimary(),
            )

            Spacer(modifier = Modifier.weight(1f))

            // The item count goes through pluralItems, which builds the count text from itemCount.
            Text(
                text = AppStrings.pluralItems(itemCount),
                modifier = Modifier.padding(start = 8.dp),
                style = Typography.body,
                color = AppColors.current.textPrimary(),
            )
        }

        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = AppStrings.totalSummary,
                style = Typography.bodyEmphasis,
                color = AppColors.current.textPrimary(),
            )

            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = PriceFormatter.formatPrice(total, 2),
                style = Typography.bodyEmphasis,
                color = AppColors.current.textPrimary(),
            )
        }
    }
}
