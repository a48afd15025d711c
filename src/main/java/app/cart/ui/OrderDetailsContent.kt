/*
 * Adds the rows of an order details screen to a lazy list: the class is itself a function from
 * LazyListScope to Unit, so calling it with a scope emits a fixed sequence of items. The sequence
 * is a date and status header, an optional pay button, sum and price rows, delivery info, an items
 * header, item cards, an info block, a cancel button item and a promo block. Every row shares one
 * horizontally padded modifier and reads only the constructor values. isExpanded switches header
 * texts and chooses between one item card and one card per unit of lineItem.count. Clicks go to
 * handlers, and loading comes from actions.itemsLoadState.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.ui.sizing.LocalColors
import app.ui.sizing.LocalStrings
import app.ui.sizing.LocalTypography
import app.serializers.AppTheme
import app.ui.extensions.formatPrice
import app.core2.MoscowDate
import app.orders2.OrderStatusBadge
import app.cart.ui.OrderSumRow
import dates.formatDate
import ru.galtano.mobile.ui.composables.primitive.LoadingIndicator
import suggestion.Order
import suggestion.LineItem
import suggestion.OrderStatus
import suggestion.OrderItem
import promo.detail.PromoDetail
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * All inputs are fixed vals read inside the item lambdas, so the list reflects new data only when
 * a new instance is built and invoked again.
 */
internal class OrderDetailsContent(
    private val order: Order,
    private val lineItem: LineItem,
    private val isExpanded: Boolean,
    private val actions: OrderDetailState,
    private val isVisible: Boolean,
    private val handlers: OrderDetailActions,
    private val isHighlighted: Boolean,
    private val items: List<OrderItem>
) : Function1<LazyListScope, Unit> {

    /**
     * The order of the item calls below is the on-screen order. Only the pay button item has a
     * key, so the others are identified by position, and adding an item above them shifts their
     * identity.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // Paddings chained after this modifier add to the 20dp sides instead of replacing them.
        val modifier: Modifier = Modifier.padding(horizontal = 20.dp)

        // The header uses MoscowDate.now() when createdAt is null, so a missing date shows the
        // current day rather than failing.
        lazyListScope.item(content = {
            val createdAt = order.createdAt ?: MoscowDate.now()
            val strings = LocalStrings.current
            Text(
                text = "От " + formatDate(createdAt, "d MMMM yyyy"),
                modifier = modifier.padding(top = 4.dp, bottom = 16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle
            )
            Row(modifier = modifier) {
                // The badge gets null as its first argument and the whole order.
                OrderStatusBadge(null, order)
                // orderStatusText can return null; then neither the 8dp spacer nor the bordered
                // label is emitted, which leaves no stray gap after the badge.
                val statusText = orderStatusText(actions.statusTag)
                if (statusText != null) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = statusText,
                        modifier = Modifier
                            .border(1.dp, AppTheme.colors.stroke, RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = AppTheme.colors.textAccent,
                        style = AppTheme.typography.subtitle
                    )
                }
            }
            if (order.status == OrderStatus.CANCELED) {
                // Same null fallback as the creation date, but the pattern has no year.
                val canceledAt = order.canceledAt ?: MoscowDate.now()
                Text(
                    text = "Отменён " + formatDate(canceledAt, "d MMMM"),
                    modifier = modifier.padding(top = 24.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            } else {
                // Branches on the ordinal of lineItem.state, so reordering that enum's constants
                // changes which branch runs. Ordinal 2 and any ordinal above 3 render nothing
                // here.
                when (lineItem.state.ordinal) {
                    0 -> {
                        Text(
                            text = strings.itemsTitle,
                            modifier = modifier.padding(top = 16.dp),
                            color = AppTheme.colors.textAccent,
                            style = AppTheme.typography.body
                        )
                        // The line reads as the count text, then " × ", then the price. Only the
                        // separator takes textPrimary; both sides inherit textSecondary from the
                        // Text below.
                        val summary = buildAnnotatedString {
                            append(strings.itemsCount(lineItem.count))
                            withStyle(SpanStyle(color = AppTheme.colors.textPrimary)) {
                                append(" × ")
                            }
                            append(formatPrice(lineItem.price, 3))
                        }
                        Text(
                            text = summary,
                            modifier = modifier.padding(top = 4.dp),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body
                        )
                    }
                    1 -> {
                        // The background sits between the two paddings, so the 24dp top gap stays
                        // outside the rounded box and the 12dp padding sits inside it.
                        val background = AppTheme.colors.backgroundSecondary
                        Text(
                            text = if (isExpanded) strings.stateTextExpanded else strings.stateTextCollapsed,
                            modifier = modifier
                                .padding(top = 24.dp)
                                .background(background, RoundedCornerShape(4.dp))
                                .padding(12.dp),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body
                        )
                    }
                    // Renders the same cancel date line as the CANCELED status branch above, with
                    // the same fallback to now.
                    3 -> {
                        val canceledAt = order.canceledAt ?: MoscowDate.now()
                        Text(
                            text = "Отменён " + formatDate(canceledAt, "d MMMM"),
                            modifier = modifier.padding(top = 24.dp),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                    }
                    else -> {}
                }
            }
        })

        // The keyed item is always added, even when isVisible is false; it then composes empty
        // rather than disappearing from the list.
        lazyListScope.item(key = "topPayButton", content = {
            if (isVisible) {
                PayButtonItem(
                    modifier.padding(top = 24.dp, bottom = 4.dp).fillMaxWidth(),
                    order,
                    handlers.onPayClick
                )
            }
        })

        // The sum row receives both the state and the handlers.
        lazyListScope.item(content = {
            OrderSumRow(modifier, actions, handlers)
        })

        lazyListScope.item(content = {
            PriceRow(modifier)
        })

        // Delivery info is driven by lineItem alone plus the shared modifier.
        lazyListScope.item(content = {
            DeliveryInfo(lineItem, modifier)
        })

        lazyListScope.item(content = {
            Row(modifier = modifier.fillMaxWidth().padding(top = 32.dp)) {
                val strings = LocalStrings.current
                // The title switches with isExpanded; the action next to it exists only in the
                // collapsed case.
                val title = if (isExpanded) strings.itemsTitleExpanded else strings.itemsTitleCollapsed
                Text(
                    text = title,
                    color = LocalColors.current.textSecondary,
                    style = LocalTypography.current.title
                )
                if (!isExpanded) {
                    // The same isHighlighted flag sets the link colour and is passed to
                    // onItemsActionClick.
                    val actionColor = if (isHighlighted) {
                        LocalColors.current.textInactive
                    } else {
                        LocalColors.current.textPrimary
                    }
                    // The weighted spacer takes the free width of the Row, pushing the indicator
                    // or link to the end.
                    Spacer(Modifier.weight(1f))
                    // While items load, the clickable link is replaced by the indicator, so no
                    // click can arrive during loading.
                    if (actions.itemsLoadState.isLoading) {
                        LoadingIndicator(size = 24.dp, strokeWidth = 3.dp)
                    } else {
                        Text(
                            text = LocalStrings.current.itemsAction,
                            modifier = Modifier.clickable { handlers.onItemsActionClick(isHighlighted) },
                            color = actionColor,
                            style = LocalTypography.current.link
                        )
                    }
                }
            }
        })

        lazyListScope.item(content = {
            val itemActions = handlers.itemActions
            Spacer(Modifier.padding(top = 20.dp))
            if (isExpanded) {
                // Expanded mode shows a single card for the first item with no number; with an
                // empty items list it receives null.
                OrderItemCard(
                    modifier,
                    lineItem.basePrice,
                    lineItem.price,
                    items.firstOrNull(),
                    null,
                    actions.itemsLoadState,
                    itemActions.onItemClick,
                    itemActions.onAddToCartClick,
                    itemActions.onFavoriteClick
                )
            } else {
                // Collapsed mode draws one card per unit of lineItem.count, and getOrNull yields
                // null past the end of items. With count 3 and two items, the third card gets
                // null. A count of zero or less draws no card. Only the first card skips the 20dp
                // top padding.
                for (i in 0 until lineItem.count) {
                    OrderItemCard(
                        modifier.padding(top = if (i == 0) 0.dp else 20.dp),
                        lineItem.basePrice,
                        lineItem.price,
                        items.getOrNull(i),
                        // cards are numbered from one
                        i + 1,
                        actions.itemsLoadState,
                        itemActions.onItemClick,
                        itemActions.onAddToCartClick,
                        itemActions.onFavoriteClick
                    )
                }
            }
        })

        // The info block gets both the order and the line item.
        lazyListScope.item(content = {
            OrderInfoBlock(modifier, order, lineItem)
        })

        // The cancel item receives isVisible, the same flag that gates the pay button, along with
        // the handlers and state.
        lazyListScope.item(content = {
            CancelButtonItem(order, modifier, isVisible, handlers, actions)
        })

        // The promo block is always added last and depends only on the order.
        lazyListScope.item(content = {
            PromoDetail(order)
        })
    }
}
