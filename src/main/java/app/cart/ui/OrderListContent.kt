/*
 * Builds the body of an order screen's lazy list. It implements Function1 over LazyListScope, so
 * an instance can be passed wherever a LazyListScope builder is expected. Each invoke appends
 * items in a fixed order: top sections, promo banner, an optional delivery details block, order
 * and product sections, the item list, a toggle row and footer actions. The caller-owned expanded
 * state picks whether items appear as separate lazy rows or as one combined item.
 */
package app.cart.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.OrderHeaderItem
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import im.PromoBannerContent
import app.product.ui.ScreenContentLambda
import app.productcard.ComposeItemRenderer
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import app.search.ui.ItemListLambda
import searchsuggestions.ItemsContentLambda
import searchsuggestions.ListItemsLambda
import app.evrovex.IndexChecker
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi as OrderDeliveryUiModel

/**
 * Тело LazyColumn страницы заказа.
 */
class OrderListContent(
    val order: OrderUi,
    val items: List<BookItemUiModel>,
    val callbacks: OrderDetailActions,
    val state: OrderDetailState,
    val isPayEnabled: Boolean,
    val expanded: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyList: LazyListScope) {
        // One padding modifier is shared by every section, so all content lines up on the same 20
        // dp horizontal inset.
        val contentModifier =
            Modifier.padding(horizontal = 20.dp)
        // Passing null for key and contentType gives the same result as omitting them, so this row
        // is identified only by its position.
        lazyList.item(
            key = null,
            contentType = null,
            content = { ItemsContentLambda(contentModifier, order, callbacks, state, 1)(this) },
        )
        // This is the only section with an explicit key, and Compose requires keys to be unique
        // within the list.
        lazyList.item(
            "topPayButton",
            content = {
                DividerItem(
                    isPayEnabled,
                    contentModifier,
                    state,
                    callbacks,
                )(this)
            },
        )

        lazyList.item(
            content = { SpacerItem(contentModifier, state, callbacks)(this) },
        )

        lazyList.item(
            content = { PromoBannerContent(contentModifier, 1)(this) },
        )

        // ✅ Доставка
        val deliveryInfo = order.deliveryInfo
        // Any delivery that is not Pickup casts to null here, so pickupType is null as well.
        val isPickup = deliveryInfo as? OrderDeliveryUiModel.Pickup
        val pickupType = isPickup?.pickupType

        // The details block is hidden only for a pickup whose type is UNKNOWN. A null pickupType,
        // from a non-pickup delivery, is not equal to UNKNOWN, so that case still shows the block.
        if (pickupType != PointDomain.PickupType.UNKNOWN) {
            lazyList.item(
                content = {
                    OrderDetailsItem(
                        contentModifier,
                        order,
                        state,
                        callbacks,
                    )
                },
            )
        }

        lazyList.item(
            content = { OrderHeaderItem(contentModifier, 1, order)(this) },
        )

        lazyList.item(
            content = { ComposeItemRenderer(contentModifier, 2, order)(this) },
        )

        lazyList.item(
            content = { ListItemsLambda(contentModifier, 2, items)(this) },
        )

        // More than seven items sets the flag: eight items give true, seven give false. The flag
        // goes to StatusTextItem together with expanded.
        val limitItems = items.size > 7
        // Reading expanded.value here picks the branch each time invoke runs.
        if (expanded.value) {
            // Expanded mode adds one lazy row per item. An empty list adds no rows.
            lazyList.items(
                count = items.size,
                key = null,
                contentType = IndexChecker(1, items),
                itemContent = { index ->
                    ItemListLambda(
                        items,
                        callbacks,
                        contentModifier,
                        1,
                    )(this, index)
                },
            )
        } else {
            // Collapsed mode renders every item inside a single lazy row, starting from index 0.
            lazyList.item(
                key = null,
                contentType = null,
                content = { OrderListItemContent(items, 0, callbacks)(this) },
            )
        }

        lazyList.item(
            content = {
                StatusTextItem(
                    limitItems,
                    contentModifier,
                    expanded,
                )(this)
            },
        )

        lazyList.item(
            content = {
                ScreenContentLambda(
                    contentModifier,
                    5,
                    state,
                )(this)
            },
        )
        // This is an alias of the same padding modifier, not a new one.
        val contentModifier2 = contentModifier
        lazyList.item(
            content = {
                CancelButtonItem(
                    order,
                    contentModifier2,
                    isPayEnabled,
                    callbacks,
                    state,
                )(this)
            },
        )

        // This payment hint is the last row of the list.
        lazyList.item(
            content = {
                PaymentHintItem(
                    order,
                    contentModifier2,
                    isPayEnabled,
                    callbacks,
                )(this)
            },
        )
    }
}
