/*
 * Drives the search-result screen. A paging presenter fetches product pages for the query from the
 * navigation arguments, and each page state and total count is dispatched into the state store the
 * fragment draws from. Favorite and product events from the base view model go to the presenter
 * first and are then turned into navigation events or store updates. Sort, filter, retry and
 * paging actions from the UI are handed straight to the presenter. In init the query is dispatched
 * to the store before the presenter's subscriptions are bound and its state relay is mirrored into
 * the store.
 */
package ru.galtano.mobile.ui.featureScreens.searchresult

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.catalog.ui.StateStore
import app.domain.search.SearchProductsRepositoryImplementation
import app.favorites.state.FavoriteUpdate
import app.filter2.CatalogFilter
import app.filter2.FilterState
import app.filters2.SharedFiltersManager
import app.network.HttpErrorMapper
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.searchresult.SearchResultEvent
import app.searchresult.SearchResultNavEvent
import app.user.PlatformRoute
import app.user.UserSessionRepository
import basket.interactor.BasketInteractor
import favorites.FavoriteProductsRepository
import paging.PagingConfig
import platform.FeatureFlagsManager
import productlist.ProductCatalogPresenter
import productlist.ResultDispatcher
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import searchstate.SearchResultFragmentArgs
import sort2.SortDomain
import ui.productlist.ProductsListCallbacks

class SearchResultViewModel(
    savedState: SavedStateHandle,
    store: ProductInteractor,
    repository: BasketInteractor,
    contentDataManager: FavoriteProductsRepository,
    userInteractor: UserSessionRepository,
    sharedFiltersManager: SharedFiltersManager,
    customerAttractionManager: ProductCache,
    resultDispatcher: ResultDispatcher,
    val searchRepository: SearchProductsRepositoryImplementation,
    val navigator: StateStore,
    appAnalyticsManager: AnalyticsTracker,
    val featureFlagsManager: FeatureFlagsManager,
) : ProductViewModel<SearchResultNavEvent>(
    savedState, store, repository, contentDataManager, userInteractor, appAnalyticsManager, customerAttractionManager
) {
    /**
     * Arguments are parsed lazily on first access, and the lambdas below read args.query on each
     * call rather than capturing it once.
     */
    val args by NavArgsLazy(SearchResultFragmentArgs::class) { argumentsBundle() }

    /** The screen state the fragment draws: query, found products, total and the no-auth sheet. */
    val store: StateStore get() = navigator

    /**
     * Pages hold 25 items, and a null filter list becomes an empty one in the search filter state.
     * The fetcher sends the sort's backendName, or null when no sort is chosen. Each successful
     * page dispatches the total from its paging block, so a response whose paging is null sets the
     * total to 0.
     */
    val resultedProducts = ProductCatalogPresenter(
        sharedFiltersManager,
        ProductsListCallbacks { message ->
            emit(SearchResultNavEvent.NavOnFilters(message))
        },
        { filters ->
            FilterState.SearchFilters(filters ?: emptyList(), emptyList(), query = args.query)
        },
        { resultDispatcher.handle(PlatformRoute.PlatformSearch.INSTANCE) },
        PagingConfig(itemsByPage = 25),
        pageFetcher = { offset, limit, filters, sort ->
            searchRepository.searchProducts(
                offset,
                limit,
                filters,
                sort?.backendName,
                args.query
            )
                .doOnSuccess { navigator.dispatch(SearchResultEvent.UpdateTotalProducts(it.paging?.productsTotal ?: 0)) }
        }
    )

    init {
        navigator.dispatch(SearchResultEvent.Init(args.query))
        addDisposable(resultedProducts.bindSubscriptions())

        // Every presenter state is copied into the store, so the fragment reads paging data only
        // from the store.
        addDisposable(resultedProducts.stateRelay.subscribe {
            navigator.dispatch(SearchResultEvent.UpdateProductsPaging(it))
        })
    }

    /**
     * The presenter gets every favorite update first so the item's state can change. Only a
     * bookmark error or a missing authorization also produces a message or the no-auth sheet, and
     * all other updates stop at the presenter.
     */
    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        resultedProducts.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkError -> {
                emit(SearchResultNavEvent.ErrorMessage(HttpErrorMapper.message(singleEvent.error)))
            }

            is FavoriteUpdate.UserNotAuthorized -> {
                // FAV selects the favorites variant of the no-auth sheet.
                val action = SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility(NoAuthType.FAV)
                navigator.dispatch(action)
            }

            else -> Unit
        }
    }

    /**
     * As with favorites, the presenter sees each product event before it is mapped here. Event
     * types not listed below reach only the presenter.
     */
    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        resultedProducts.handleViewEvent(singleEvent)
        when (singleEvent) {
            is ProductEvent.TransferToBasketRequested -> {
                // A basket transfer emits Refresh rather than changing the store.
                emit(SearchResultNavEvent.Refresh)
            }

            is ProductEvent.ErrorEvent -> {
                emit(SearchResultNavEvent.ErrorMessage(HttpErrorMapper.message(singleEvent.error)))
            }

            is ProductEvent.TransferToPreorder -> {
                // This local args shadows the navigation args property inside this branch only.
                val args = PreorderArgs(
                    singleEvent.productId
                )
                emit(SearchResultNavEvent.NavigatePreorder(args))
            }

            is ProductEvent.TransferToReservations -> {
                emit(SearchResultNavEvent.NavigateReservations(singleEvent.reservationArgs))
            }

            else -> Unit
        }
    }

    /** The no-auth sheet's button: the sheet closes and the authorization screen opens. */
    fun onGoToAuthClick() {
        // The sheet state is cleared in the store before Dismiss is emitted.
        onNoAuthorizeDismiss()
        emit(SearchResultNavEvent.Dismiss)
    }

    /**
     * Null clears the sheet type set by the unauthorized favorite branch.
     */
    fun onNoAuthorizeDismiss() = navigator.dispatch(SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility(null))

    fun onProductActionBtnClick(product: ProductCatalogStateful, index: Int) = onStatefulProductActionClicked(product, index = index)

    fun onProductFavoriteBtnClick(product: ProductCatalogStateful, index: Int) = toggleFavoriteStateful(product, index = index)

    /**
     * The index is not used; only the product's id is passed to the card.
     */
    fun handleProductClick(product: ProductCatalogStateful, index: Int) = emit(SearchResultNavEvent.NavProductCard(product.bkIdIntOrZero))

    /** Retrying a failed page and loading the next one both go through the paging controller. */
    fun onRetry() = resultedProducts.refreshPaging()

    fun loadNextPage() = resultedProducts.refreshPaging()

    fun onSortSelected(sort: SortDomain) = resultedProducts.changeSort(sort)

    fun onRemoveFilterClick(filter: CatalogFilter) = resultedProducts.removeFilter(filter)

    /**
     * Applying filters commits the presenter's pending filter state, while clearing them triggers
     * a full refresh.
     */
    fun onFilterClick() = resultedProducts.commitState()

    fun onClearFiltersClick() = resultedProducts.refresh()
}
