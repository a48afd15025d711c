/*
 * Groups into one value the callbacks that basket screen code invokes on user events, so one
 * object can be passed down instead of many separate lambdas.
 */
package app.basket2

import app.catalog.basket.BasketItem
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Per-row actions take a single BasketItem or ProductDomain, bulk actions take a List of
 * BasketProductState, and shelf visibility also passes a place id and index; being a data class,
 * equality and copy go field by field over these lambdas.
 */
data class BasketActions(
    val onRefreshClick: () -> Unit,
    val onContentEmptyBtnClick: () -> Unit,
    val onCheckOutBtnClick: (selectedItems: List<BasketProductState>) -> Unit,
    val onClearAllClick: () -> Unit,
    val onClearAllDismiss: () -> Unit,
    val onQuantityChangesDismiss: () -> Unit,
    val onClearAllAccept: (List<BasketProductState>) -> Unit,
    val onProductClick: (ProductDomain) -> Unit,
    val onMinusClick: (BasketItem) -> Unit,
    val onPlusClick: (BasketItem) -> Unit,
    val onDeleteBtnClick: (BasketItem) -> Unit,
    val onBookmarkBtnClick: (ProductDomain) -> Unit,
    val onClearUnAvailableBtnClick: (List<BasketProductState>) -> Unit,
    val onPromocodeBtnClick: (code: String, isApply: Boolean) -> Unit,
    val onPromocodeValueChange: (Boolean) -> Unit,
    val onBook24NotificationClose: () -> Unit,
    val onGoToAuthClick: () -> Unit,
    val onNoAuthorizeDismissRequest: () -> Unit,
    val onShelveVisible: (shelveItems: List<ProductCardBasketState<*>>, placeId: String, placeIndex: Int) -> Unit,
    val shelvesActions: BasketShelvesActions,
    val onSaleHintClick: () -> Unit,
    val onSaleHintDismiss: () -> Unit,
    val onSelectionCheckboxClick: (BasketItem) -> Unit,
    val onSelectAllCheckboxClick: (allProducts: List<BasketProductState>, selectAll: Boolean) -> Unit,
    val onDeleteSelectedClick: (selected: List<BasketProductState>) -> Unit,
    val onLoyaltyInfoClick: () -> Unit,
)
