/*
 * Declares the closed set of actions that describe changes to the dashboard screen: whole sections
 * wrapped in ContentState, per-product state and bookmark flags, bottom-sheet visibility, an error
 * and a design toggle. Because the class is sealed, every subtype is declared here, so a `when`
 * over DashboardAction can be exhaustive without an else branch, and adding a subtype makes each
 * such exhaustive `when` fail to compile until it handles the new case.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.dashboard.ContentState
import app.dashboard.model.DomainBanner
import app.dashboard.model.NavigationButton
import app.dashboard.model.PromoEntry
import app.errors.ParsedError
import app.events.EventDomain
import app.records.RecordHolder
import bonus.CardState
import pages.PageContent
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import suggestion.Suggestion
import toggle.ToggleState

sealed class DashboardAction {
    data class UpdateUnreadNotificationCount(val state: NotificationBadgeState) : DashboardAction()

    /**
     * The card state is nullable, so an error can be sent whether or not a card state exists.
     */
    data class ShowError(val error: ParsedError, val seldeNexState: CardState?) : DashboardAction()
    /**
     * This and the other plain classes compare by identity, so two instances holding equal lists
     * are not equal; the data classes compare by field values.
     */
    class ShowNavigationButtons(val navigationButtons: List<NavigationButton>) : DashboardAction()
    class ShowSeldeNex(val seldeNexState: CardState) : DashboardAction()
    class ShowPromotions(val element: ContentState<List<EventDomain>>) : DashboardAction()
    class ShowRecommendations(val element: ContentState<List<RecordHolder>>) : DashboardAction()
    class ShowLoyaltyState(val state: ToggleState) : DashboardAction()
    class ShowUserInfo(val element: ContentState<UserInfoDomain?>) : DashboardAction()
    class ShowBanners(val element: ContentState<List<DomainBanner>>) : DashboardAction()

    class ShowProductGrid(val element: ContentState<List<ProductCatalogStateful>>) : DashboardAction()
    class ShowProductList(val element: ContentState<List<ProductCatalogStateful>>) : DashboardAction()
    class ShowCatalogItems(val element: ContentState<List<PromoEntry>>) : DashboardAction()
    class ShowFavoriteProducts(val element: ContentState<List<ProductCatalogStateful>>) : DashboardAction()

    class ShowProductCatalog(val element: ContentState<List<ProductCatalogStateful>>) : DashboardAction()

    class ShowPageSelections(val pageSelections: ContentState<List<PageContent>>) : DashboardAction()

    /**
     * Entries are nullable, so the list may contain null items alongside real suggestions.
     */
    data class ShowActualOrderList(val orderList: List<Suggestion?>) : DashboardAction()

    /**
     * A data object has one instance and prints its own name, so it can be matched by equality.
     */
    data object ShowActualOrdersLoading : DashboardAction()

    data object ShowContent : DashboardAction()

    data class ChangeBarcodeBottomSheetVisibility(val newVisibility: Boolean) : DashboardAction()

    data class ProductStateUpdated(
        val productID: String,
        val newState: LocalProductState
    ) : DashboardAction()

    /**
     * Batch form of ProductStateUpdated; keying by product ID allows only one state per product.
     */
    data class ProductsStateUpdated(
        val products: Map<String, LocalProductState>
    ) : DashboardAction()

    /**
     * Unlike the map above, this list of pairs can hold the same product ID more than once and can
     * carry a null attraction.
     */
    data class ProductsStateAttractionUpdate(val productsAttraction: List<Pair<String, CustomerAttraction?>>) :
        DashboardAction()

    data class ProductBookmarkStateUpdated(
        val productID: String,
        val newState: Boolean
    ) : DashboardAction()

    data class ProductBookmarkStateChanging(val productID: String) : DashboardAction()

    /**
     * The bookmark request failed: the product stops loading and keeps its bookmark state.
     */
    data class ProductBookmarkStateChangeFailed(val productID: String) : DashboardAction()

    data class ProductLoadingStateChanged(
        val productID: String,
        val isLoading: Boolean
    ) : DashboardAction()

    /**
     * A set, so each favorite product ID appears once.
     */
    data class ProductsBookmarkStateUpdated(
        val favoriteProductsIDs: Set<String>
    ) : DashboardAction()

    /**
     * The product ID may be null, and the sheet type is FAV when the caller omits it.
     */
    data class ShowNoAuthorizeBtmSheet(
        val causedProductID: String?,
        val type: NoAuthType = NoAuthType.FAV,
    ) : DashboardAction()

    data object DismissNoAuthorizeBtmSheet : DashboardAction()

    data class SetNewYearDesign(val isEnabled: Boolean) : DashboardAction()
}
