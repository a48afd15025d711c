/*
 * Reduces DashboardAction values into one DashboardState held in a MutableStateFlow. handle turns
 * each action into a copy of the current state through MutableStateFlow.update, which reruns the
 * lambda if another update lands in between, so concurrent calls do not drop each other's changes.
 * Actions about one or many products go through the companion helpers, which rewrite the product
 * lists of four content states at once, while other actions replace single fields. Each result
 * builds on the previous state, so what an action does can depend on earlier ones, as with the
 * order list loader and the no-auth sheet type.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.dashboard.ContentState.Companion.mapContent
import app.dashboard.DashboardState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ui.EventSink

class DashboardReducer : EventSink<DashboardState, DashboardAction> {

    /**
     * Starts at DashboardState.DEFAULT, and handle replaces it with copies rather than changing a
     * state object in place, so collectors see each change as a new value.
     */
    val state: MutableStateFlow<DashboardState> = MutableStateFlow(DashboardState.DEFAULT)

    /**
     * ShowActualOrderList drops null entries and stops the list loader. Bookmark changing and
     * failure only toggle isBookmarkLoading and leave bookmarkState as it was.
     * ProductsStateUpdated looks up each product by bkId in the map. ProductsBookmarkStateUpdated
     * marks every product whose id is missing from favoriteProductsIDs as not bookmarked. For
     * attractions, the last pair with a matching id wins, so from [(a,1),(a,2)] product a gets 2.
     * ShowPageSelections keeps the previous selectionPages when the new result holds no data.
     */
    override fun handle(event: DashboardAction) {
        // ShowActualOrdersLoading sets isOrderListLoading only while no orders are shown
        // (lastOrderList null or empty), so a refresh keeps the old list without a loader.
        // ShowError clears isLoading just as ShowContent does, and also replaces seldeNexState.
        when (event) {
            is DashboardAction.ShowContent -> state.update { it.copy(isLoading = false, error = null) }
            is DashboardAction.ShowActualOrderList -> state.update { it.copy(lastOrderList = event.orderList.filterNotNull(), isOrderListLoading = false) }
            is DashboardAction.ShowActualOrdersLoading -> state.update { it.copy(isOrderListLoading = it.lastOrderList?.isEmpty() ?: true) }
            is DashboardAction.ShowError -> state.update { it.copy(isLoading = false, error = event.error, seldeNexState = event.seldeNexState) }
            is DashboardAction.ProductLoadingStateChanged -> state.update { current -> current.updateProduct(event.productID) { it.copy(isProductActionLoading = event.isLoading) } }
            is DashboardAction.ProductStateUpdated -> state.update { current -> current.updateProduct(event.productID) { it.copy(state = event.newState, isProductActionLoading = false) } }
            is DashboardAction.ProductsStateUpdated -> state.update { current -> current.mapContentState { product -> event.products[product.bkId]?.let { product.copy(state = it) } ?: product } }
            is DashboardAction.ProductBookmarkStateChanging -> state.update { current -> current.updateProduct(event.productID) { it.copy(isBookmarkLoading = true) } }
            is DashboardAction.ProductBookmarkStateChangeFailed -> state.update { current -> current.updateProduct(event.productID) { it.copy(isBookmarkLoading = false) } }
            is DashboardAction.ProductBookmarkStateUpdated -> state.update { current -> current.updateProduct(event.productID) { it.copy(bookmarkState = event.newState.toBookmarkState(), isBookmarkLoading = false) } }
            is DashboardAction.ProductsBookmarkStateUpdated -> state.update { current -> current.mapContentState { it.copy(bookmarkState = (it.bkId in event.favoriteProductsIDs).toBookmarkState()) } }
            is DashboardAction.ProductsStateAttractionUpdate -> state.update { current ->
                current.mapContentState { product ->
                    event.productsAttraction.lastOrNull { it.first == product.bkId }?.let { product.updateCustomerAttraction(it.second) } ?: product
                }
            }
            is DashboardAction.ShowNoAuthorizeBtmSheet -> state.update { current ->
                val causedProductId = event.causedProductID
                // With no causedProductID the product lists stay as they are, and only the sheet
                // type may change.
                val updated = if (causedProductId != null) {
                    // The bookmark request is not made for a guest, so the product that asked
                    // stops loading across the four product lists.
                    current.updateProduct(causedProductId) { it.copy(isBookmarkLoading = false) }
                } else {
                    // The same instance goes on to the copy below. For example, a null
                    // noAuthBtmSheetType with event type T gives T, while a set type S stays S
                    // whatever T is.
                    current
                }
                // An already shown sheet type is kept
                updated.copy(noAuthBtmSheetType = current.noAuthBtmSheetType ?: event.type)
            }
            is DashboardAction.DismissNoAuthorizeBtmSheet -> state.update { it.copy(noAuthBtmSheetType = null) }
            is DashboardAction.ChangeBarcodeBottomSheetVisibility -> state.update { it.copy(isSeldeNexBarcodeBtmSheetShown = event.newVisibility) }
            is DashboardAction.UpdateUnreadNotificationCount -> state.update { it.copy(notificationBtnState = event.state) }
            is DashboardAction.ShowNavigationButtons -> state.update { it.copy(navigationButtons = event.navigationButtons) }
            is DashboardAction.ShowProductGrid -> state.update { it.copy(noveltiesState = event.element) }
            is DashboardAction.ShowProductList -> state.update { it.copy(hitsState = event.element) }
            is DashboardAction.ShowFavoriteProducts -> state.update { it.copy(soonProductsState = event.element) }
            is DashboardAction.ShowProductCatalog -> state.update { it.copy(recommendationState = event.element) }
            is DashboardAction.ShowPageSelections -> state.update { it.copy(pageSelectionsState = event.pageSelections, selectionPages = event.pageSelections.getDataOrNull() ?: it.selectionPages) }
            is DashboardAction.ShowLoyaltyState -> state.update { it.copy(pushToggleState = event.state) }
            is DashboardAction.ShowPromotions -> state.update { it.copy(eventsState = event.element) }
            is DashboardAction.ShowRecommendations -> state.update { it.copy(articlesState = event.element) }
            is DashboardAction.ShowSeldeNex -> state.update { it.copy(seldeNexState = event.seldeNexState) }
            is DashboardAction.ShowCatalogItems -> state.update { it.copy(promosState = event.element) }
            is DashboardAction.ShowBanners -> state.update { it.copy(bannersState = event.element) }
            is DashboardAction.ShowUserInfo -> state.update { it.copy(userInfoState = event.element) }
            is DashboardAction.SetNewYearDesign -> state.update { it.copy(isNewYearDecorationsEnabled = event.isEnabled) }
        }
    }

    /**
     * Private helpers with no state of their own. Each takes a DashboardState and returns a new
     * one, and writing it to the flow is left to handle.
     */
    companion object {
        /**
         * Transforms every product whose bkId equals productId in each of the four lists, so a
         * product shown in both novelties and hits changes in both. An id that matches nothing
         * leaves the products as they were, though the state is still copied through
         * mapContentState.
         */
        private fun DashboardState.updateProduct(
            productId: String,
            transform: (ProductCatalogStateful) -> ProductCatalogStateful
        ): DashboardState = mapContentState { product ->
            if (product.bkId == productId) transform(product) else product
        }

        // Applies the transform to the products of all four product content states
        private fun DashboardState.mapContentState(
            transform: (ProductCatalogStateful) -> ProductCatalogStateful
        ): DashboardState = copy(
            noveltiesState = noveltiesState.mapContent { products -> products.map(transform) },
            hitsState = hitsState.mapContent { products -> products.map(transform) },
            soonProductsState = soonProductsState.mapContent { products -> products.map(transform) },
            recommendationState = recommendationState.mapContent { products -> products.map(transform) }
        )

        /**
         * Maps true to IN_BOOKMARKS and false to NOT_IN_BOOKMARKS. It is used both for
         * event.newState and for membership of a bkId in favoriteProductsIDs.
         */
        private fun Boolean.toBookmarkState(): LocalBookmarkState =
            if (this) LocalBookmarkState.IN_BOOKMARKS else LocalBookmarkState.NOT_IN_BOOKMARKS
    }
}
