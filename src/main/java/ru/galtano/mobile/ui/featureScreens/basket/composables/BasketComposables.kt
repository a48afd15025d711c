package ru.galtano.mobile.ui.featureScreens.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket.composables.Book24Notification
import app.basket.composables.CartItem
import app.basket.composables.ClearAllButton
import app.basket.composables.ClearBasketBottomSheet
import app.basket.composables.PromocodeField
import app.basket.composables.QuantitiesChangedBottomSheet
import app.basket.composables.RestoreItem
import app.basket.composables.__layoutFooter
import app.basket2.BasketActions
import app.basket2.BasketShelvesActions
import app.basket4.BasketWish
import app.basket4.CartNavigation
import app.basket4.CartState
import app.shelf3.showShelf
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.featureScreens.basket.BasketViewModel

/*
 * The basket screen's parts, as BasketFragment calls them, put together from the basket pieces in
 * app.basket.composables (cart line, Book24 notice, promo code field, footer and sheets).
 */

/** The top bar shown while the basket loads: the basket title and no actions. */
@Composable
fun BasketTopBar() {
    Text(
        text = LocalAppStrings.current.basketTitle,
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.title
    )
}

/** The collapsing top bar of a basket with content; its action asks to clear the basket. */
@Composable
fun BasketContentTopBar(scrollBehavior: CollapsingToolbarScrollBehavior, actions: BasketActions) {
    ClearAllButton(
        modifier = Modifier,
        scrollBehavior = scrollBehavior,
        title = LocalAppStrings.current.basketTitle,
        onClearAllClick = actions.onClearAllClick
    )
}

/** The checkout footer: the total of the basket and the checkout button for the selected lines. */
@Composable
fun BasketBottomBar(cart: CartState.Content, actions: BasketActions, listState: LazyListState) {
    __layoutFooter(
        count = cart.totalSums.quantity,
        total = cart.totalSums.priceWithDiscount,
        iconResId = 0,
        paddingTop = false,
        // The divider shows while the list runs on under the footer.
        addDivider = listState.canScrollForward,
        // The footer hands these two on to the button as its enabled and loading flags.
        isLoading = cart.hasFlaggedAvailable,
        paddingBottom = cart.isRefreshing,
        showTotal = cart.hasAvailableProducts,
        onCheckOutBtnClick = { actions.onCheckOutBtnClick(cart.availableProducts.filter { it.item.isSelected }) }
    )
}

/** The basket lines, the promo code field and the shelves, with the sheets the state opens. */
@Composable
fun BasketList(
    cart: CartState.Content,
    actions: BasketActions,
    listState: LazyListState,
    contentPadding: PaddingValues,
) {
    LazyColumn(state = listState, contentPadding = contentPadding) {
        if (cart.book24NotificationVisibility) {
            item {
                Book24Notification(
                    modifier = Modifier.padding(20.dp),
                    onBook24NotificationClose = actions.onBook24NotificationClose
                )
            }
        }
        itemsIndexed(cart.availableProducts + cart.unAvailableProducts) { _, state ->
            CartItem(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                state = state,
                onMinusClick = { actions.onMinusClick(it.item) },
                onPlusClick = { actions.onPlusClick(it.item) },
                onDeleteBtnClick = { actions.onDeleteBtnClick(it.item) },
                onBookmarkBtnClick = { actions.onBookmarkBtnClick(it.item.product) },
                onSaleHintClick = actions.onSaleHintClick,
                // Lines are selectable only for a signed-in user with the selection flag on.
                content = if (cart.isAuthorizedWithFf) { _ -> actions.onSelectionCheckboxClick(state.item) } else null,
            )
        }
        item {
            PromocodeField(
                modifier = Modifier.padding(20.dp),
                state = cart.promocodeState,
                onPromocodeBtnClick = actions.onPromocodeBtnClick,
                onValueChange = actions.onPromocodeValueChange
            )
        }
        itemsIndexed(cart.shelves) { _, shelf ->
            showShelf(shelf = shelf, actions = actions.shelvesActions)
            Spacer(Modifier.height(52.dp))
        }
    }
    if (cart.isClearBtmSheetOpen) {
        ClearBasketBottomSheet(
            onConfirmBtnClick = { actions.onClearAllAccept(cart.availableProducts + cart.unAvailableProducts) },
            onDismissRequest = actions.onClearAllDismiss
        )
    }
    if (cart.expiredQuantitiesProducts.isNotEmpty()) {
        QuantitiesChangedBottomSheet(
            availableProducts = cart.availableProducts,
            expiredQuantitiesProducts = cart.expiredQuantitiesProducts,
            onDismissRequest = actions.onQuantityChangesDismiss
        )
    }
}

/**
 * The empty basket: the header over the shelves, or only the placeholder when there are no
 * shelves.
 */
@Composable
fun EmptyBasketContent(
    modifier: Modifier,
    state: CartState.ContentEmpty,
    shelvesActions: BasketShelvesActions,
    header: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
) {
    if (state.hasShelves) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Column(Modifier.padding(start = 20.dp, top = 52.dp, end = 20.dp, bottom = 72.dp)) { header() }
            state.shelves.forEachIndexed { index, shelf ->
                showShelf(shelf = shelf, actions = shelvesActions)
                // The last shelf gets 32.dp below it and every other shelf gets 52.dp.
                Spacer(Modifier.height(if (index < state.shelves.lastIndex) 52.dp else 32.dp))
            }
        }
    } else {
        Column(modifier) { placeholder() }
    }
}

/** The sheet shown after a line is deleted; restoring puts the product back with its quantity. */
@Composable
fun DeletedProductSheet(event: CartNavigation.ShowDeletedProduct, viewModel: BasketViewModel) {
    RestoreItem(
        modifier = Modifier.padding(20.dp),
        item = event.deletedProduct,
        onRestoreClick = { viewModel.store.accept(BasketWish.RestoreProduct(it.product, it.deletedQuantity)) }
    )
}
