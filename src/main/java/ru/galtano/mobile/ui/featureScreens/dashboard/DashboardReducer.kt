package ru.galtano.mobile.ui.featureScreens.dashboard

import app.dashboard.ContentState
import app.dashboard.DashboardState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ui.EventSink

/**
 * Holds the dashboard screen state as one MutableStateFlow and turns each DashboardAction into a
 * new state. Every change goes through update, which re-runs the lambda if another write lands
 * first, so the lambdas must stay free of side effects.
 */
class DashboardReducer : EventSink<DashboardState, DashboardAction> {

    /**
     * Starts at DashboardState.DEFAULT. Collectors get the latest value at once.
     */
    val state: MutableStateFlow<DashboardState> = MutableStateFlow(DashboardState.DEFAULT)

    override fun handleEvent(event: DashboardAction) {
        // ShowActualOrdersLoading sets isLoadingOrders only while no orders are shown
        // (lastOrderList null or empty), so a refresh keeps the old list without a loader.
        // ShowError clears loadingState just as ShowContent does, and also replaces
        // seldeNexState.
        when (event) {
            is DashboardAction.ShowContent -> state.update { it.copy(loadingState = null, commonError = null) }
            is DashboardAction.ShowActualOrderList -> state.update { it.copy(lastOrderList = event.orderList, isLoadingOrders = false) }
            is DashboardAction.ShowActualOrdersLoading -> state.update { it.copy(isLoadingOrders = it.lastOrderList?.isEmpty() ?: true) }
            is DashboardAction.ShowError -> state.update { it.copy(loadingState = null, commonError = event.error, seldeNexState = event.seldeNexState) }
            is DashboardAction.ProductLoadingStateChanged -> state.update { current -> current.updateProduct(event.productId) { it.copy(isOrderListLoading = event.isLoading) } }
            is DashboardAction.ProductStateUpdated -> state.update { current -> current.updateProduct(event.productId) { it.copy(orderState = event.state) } }
            is DashboardAction.ProductsStateUpdated -> state.update { current -> current.mapContentState { it.copy(orderState = event.state) } }
            is DashboardAction.ProductBookmarkStateChanging -> state.update { current -> current.updateProduct(event.productId) { it.copy(isBookmarkStateChanging = true) } }
            is DashboardAction.ProductBookmarkStateUpdated -> state.update { current -> current.updateProduct(event.productId) { it.copy(isBookmarkState = event.isBookmarked) } }
            is DashboardAction.ProductsBookmarkStateUpdated -> state.update { current -> current.mapContentState { it.copy(isBookmarkState = event.state) } }
            is DashboardAction.ProductsStateAttractionUpdate -> state.update { current -> current.mapContentState { it.copy(attractionState = event.state) } }
            is DashboardAction.ShowNoAuthorizeBtmSheet -> state.update { current ->
                val causedProductId = event.causedProductId
                // With no causedProductId the product lists stay as they are, and only the sheet
                // type may change.
                val updated = if (causedProductId != null) {
                    // Resets causedOrderCard on every product with this id across the four product
                    // lists.
                    current.updateProduct(causedProductId) { it.copy(causedOrderCard = false) }
                } else {
                    current
                }
                // An already shown sheet type is kept
                updated.copy(noAuthBtmSheetType = current.noAuthBtmSheetType ?: event.type)
            }
            is DashboardAction.DismissNoAuthorizeBtmSheet -> state.update { it.copy(noAuthBtmSheetType = null) }
            is DashboardAction.ChangeBarcodeBottomSheetVisibility -> state.update { it.copy(isBarcodeBottomSheetVisible = event.isVisible) }
            is DashboardAction.UpdateUnreadNotificationCount -> state.update { it.copy(unreadNotificationCount = event.state) }
            is DashboardAction.ShowNavigationButtons -> state.update { it.copy(dashboardNavigationButtons = event.navigationButtons) }
            is DashboardAction.ShowProductCatalog -> state.update { it.copy(productCatalogState = event.items) }
            is DashboardAction.ShowNovelties -> state.update { it.copy(noveltiesState = event.items) }
            is DashboardAction.ShowHits -> state.update { it.copy(hitsState = event.items) }
            is DashboardAction.ShowSoonProducts -> state.update { it.copy(soonProductsState = event.items) }
            is DashboardAction.ShowRecommendations -> state.update { it.copy(recommendationState = event.items) }
            is DashboardAction.ShowPageSelections -> state.update { it.copy(pageSelections = event.pageSelections) }
            is DashboardAction.ShowLoyaltyState -> state.update { it.copy(loyaltyState = event.state) }
            is DashboardAction.ShowFavoriteProducts -> state.update { it.copy(favoriteProducts = event.items) }
            is DashboardAction.ShowPromotions -> state.update { it.copy(promotions = event.items) }
            is DashboardAction.ShowSeldeNex -> state.update { it.copy(seldeNexState = event.seldeNexState) }
            is DashboardAction.ShowCatalogItems -> state.update { it.copy(catalogState = event.items) }
            is DashboardAction.ShowUserInfo -> state.update { it.copy(userInfo = event.userInfo) }
            is DashboardAction.SetNewYearDesign -> state.update { it.copy(newYearDesign = event.isEnabled) }
        }
    }

    companion object {
        /**
         * Matches by id, so a product that appears in several lists is changed in each of them. An
         * id not found in any list leaves every product as it was. productCatalogState and
         * favoriteProducts are never touched here.
         */
        private fun DashboardState.updateProduct(
            productId: String,
            transform: (ProductCatalogStateful) -> ProductCatalogStateful
        ): DashboardState = mapContentState { product ->
            if (product.id == productId) transform(product) else product
        }

        // Applies the transform to the products of all four product content states
        private fun DashboardState.mapContentState(
            transform: (ProductCatalogStateful) -> ProductCatalogStateful
        ): DashboardState = copy(
            noveltiesState = ContentState.mapContent(noveltiesState) { products -> products.map(transform) },
            hitsState = ContentState.mapContent(hitsState) { products -> products.map(transform) },
            soonProductsState = ContentState.mapContent(soonProductsState) { products -> products.map(transform) },
            recommendationState = ContentState.mapContent(recommendationState) { products -> products.map(transform) }
        )
    }
}
