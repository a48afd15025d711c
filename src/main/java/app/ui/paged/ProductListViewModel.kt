/*
 * Drives the library product list. A ProductsPresenter pages products from the repository, and
 * each paging state it emits is reduced into listStore together with the current opinion filter.
 * Refresh, filter changes and load-more requests all go through the presenter's paging manager or
 * refreshPaging. Favorite and product events from the base view model are first handed to the
 * presenter, and then some of them become LibraryNavigation events such as a snackbar, back, home,
 * preorder or reservations. States reach listStore only after onInitialize has made its
 * subscriptions.
 */
package app.ui.paged

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.product5.ProductCache
import app.network.HttpErrorMapper
import opinions.Opinion as EventStrategy
import app.favorites.state.FavoriteUpdate
import app.filters2.SharedFiltersManager
import library2.ProductsEffectReducer
import app.product5.ProductInteractor
import ui.productlist.ProductsListCallbacks
import productlist.ProductsPresenter
import app.products2.ProductsStateHolder
import app.user.UserSessionRepository
import favorites.FavoriteProductsRepository
import basket.interactor.BasketInteractor
import library.LibraryNavigation
import library.ProductsUpdate
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs

class ProductListViewModel(
    val productRepository: ProductsStateHolder,
    val listStore: ProductsEffectReducer,
    appAnalyticsManager: AnalyticsTracker,
    savedState: SavedStateHandle,
    sharedFiltersManager: SharedFiltersManager,
    basketInteractor: BasketInteractor,
    favoriteInteractor: FavoriteProductsRepository,
    userInteractor: UserSessionRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
) : ProductViewModel<LibraryNavigation>(
    savedState,
    productInteractor,
    basketInteractor,
    favoriteInteractor,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager,
) {
    /**
     * Read by every page request when it is made, so a new value affects only pages requested
     * afterwards. It starts as NONE and is set by onOpinionFilterSelected.
     */
    var eventStrategy: EventStrategy = EventStrategy.NONE
    /**
     * The library has no filters or sorts. Each page is read with the opinion filter current at
     * request time.
     */
    val pagingController: ProductsPresenter = ProductsPresenter(
        sharedFiltersManager,
        ProductsListCallbacks { },
        { null },
        pageFetcher = { page, pageSize, _, _ ->
            productRepository.productsRepository.getLibraryProducts(page, pageSize, eventStrategy.value)
                .map { products -> productRepository.mapLibraryProducts(products) }
        },
    )

    override fun onInitialize() {
        super.onInitialize()
        // Both subscriptions are handed to addDisposable. Only the productsState part of each
        // emitted list state is forwarded to onPagingStateChanged.
        addDisposable(pagingController.bindSubscriptions())
        addDisposable(
            pagingController.stateRelay
                .subscribe { listState -> onPagingStateChanged(listState.productsState) }
        )
    }

    override fun onCleared() {
        pagingController.stateRelay.onComplete()
        super.onCleared()
    }

    fun onBack() = postNavigationEvents(LibraryNavigation.NavigateBack)

    /** Pull-to-refresh shows the refresh indicator and reloads the pages already loaded. */
    fun onPullRefresh() {
        // The refresh indicator flag is set in the store before the reload starts. This class
        // never posts PullToRefreshChangeLoad(false).
        listStore.reduce(ProductsUpdate.PullToRefreshChangeLoad(true))
        pagingController.pagingManager.refresh()
    }

    /** A new opinion filter starts the list over from its first page. */
    fun onOpinionFilterSelected(opinion: EventStrategy) {
        // The order matters: eventStrategy is set before the reset, so the first page fetched
        // afterwards already uses the new opinion.
        eventStrategy = opinion
        listStore.reduce(ProductsUpdate.Reset)
        pagingController.pagingManager.reset()
    }

    /**
     * Load-more and the paging error retry both call refreshPaging, and the presenter decides
     * which page is requested.
     */
    fun onLoadMore() = pagingController.refreshPaging()

    fun onPagingErrorClick() = pagingController.refreshPaging()

    /**
     * Only the product id is used for navigation; index, shelf and shelfIndex are ignored.
     */
    fun onProductClick(product: ProductDomain, index: Int, shelf: String?, shelfIndex: Int?) {
        postNavigationEvents(LibraryNavigation.NavProductCard(product.id))
    }

    /**
     * Forwards to the base class with shelf before index, the reverse of this method's parameter
     * order; shelfIndex is dropped.
     */
    fun onProductFavoriteBtnClick(product: ProductDomain, index: Int, shelf: String?, shelfIndex: Int?) =
        toggleFavorite(product, shelf, index)

    fun onProductActionBtnClick(product: ProductDomain, index: Int, shelf: String?, shelfIndex: Int?) =
        onProductActionClicked(product, shelf, index)

    /** Each paging state reaches the screen together with the opinion filter it was loaded for. */
    private fun onPagingStateChanged(pagingState: PagingState<ProductDomain>) {
        listStore.reduce(ProductsUpdate.NewProductsState(pagingState, eventStrategy))
    }

    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        // The presenter sees every favorite event before any navigation is posted. An unauthorized
        // user is sent back, and a bookmark error becomes a snackbar with the mapped message.
        // Other events cause no navigation.
        pagingController.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.UserNotAuthorized -> {
                postNavigationEvents(LibraryNavigation.NavigateBack)
            }
            is FavoriteUpdate.ProductBookmarkError -> {
                postNavigationEvents(LibraryNavigation.ShowErrorSnackbar(HttpErrorMapper.messageOf(singleEvent.error)))
            }
            else -> Unit
        }
    }

    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        // The presenter receives each product event first. A basket transfer goes home, and errors
        // become a snackbar. Preorder and reservation requests open their screens with the event's
        // arguments. Any other event reaches only the presenter.
        pagingController.handleViewEvent(singleEvent)
        when (singleEvent) {
            is ProductEvent.TransferToBasketRequested -> {
                postNavigationEvents(LibraryNavigation.NavigateHome)
            }
            is ProductEvent.ErrorEvent -> {
                postNavigationEvents(LibraryNavigation.ShowErrorSnackbar(HttpErrorMapper.messageOf(singleEvent.error)))
            }
            is ProductEvent.TransferToPreorder ->
                postNavigationEvents(LibraryNavigation.NavigateToPreorder(PreorderArgs(singleEvent.productId)))
            is ProductEvent.TransferToReservations -> {
                postNavigationEvents(
                    LibraryNavigation.NavigateReservations(
                        singleEvent.reservationArgs
                    )
                )
            }
            else -> Unit
        }
    }
}
