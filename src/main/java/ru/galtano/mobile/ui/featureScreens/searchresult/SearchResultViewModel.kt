package ru.galtano.mobile.ui.featureScreens.searchresult

import analytics.AppAnalyticsManager
import androidx.lifecycle.SavedStateHandle
import content.ContentDataManager
import platform.FeatureFlagsManager
import core.SavedStateArgsProducer
import customer.CustomerAttractionManager
import customer.CustomerStore
import filterquery.FiltersQuery
import filters.SharedFiltersManager
import pagination.PageConfig
import productlist.ProductEvent
import productlist.ProductListViewModel
import productresults.ProductResultEvent
import products.ProductsRepository
import resultcontent.MessageHandler
import resultedproducts.ResultedProducts
import ru.galtano.mobile.ui.composables.primitive.ProductActionType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import search.SearchRepository
import searchlog.SearchLogParams
import searchresultmodel.SearchResultAction
import searchresultmodel.SearchResultEvent
import searchstate.SearchResultFragmentArgs
import searchstate.SearchResultStore
import user.UserInteractor

/**
 * Search results screen. Every product and result event goes to resultedProducts first, including
 * those this class ignores, and only then to this screen's navigation or store actions.
 */
class SearchResultViewModel(
    savedState: SavedStateHandle,
    store: CustomerStore,
    repository: ProductsRepository,
    contentDataManager: ContentDataManager,
    userInteractor: UserInteractor,
    sharedFiltersManager: SharedFiltersManager,
    customerAttractionManager: CustomerAttractionManager,
    val searchRepository: SearchRepository,
    val navigator: SearchResultStore,
    val appAnalyticsManager: AppAnalyticsManager,
    val featureFlagsManager: FeatureFlagsManager,
) : ProductListViewModel<SearchResultEvent>(
    savedState, store, repository, contentDataManager, userInteractor, appAnalyticsManager, customerAttractionManager
) {
    val args by h4.f_2(SearchResultFragmentArgs::class, SavedStateArgsProducer(this))

    /**
     * Every page request searches with args.query, so the query stays the same for the life of
     * this view model.
     */
    val resultedProducts = ResultedProducts(
        sharedFiltersManager,
        MessageHandler { message ->
            emit(SearchResultEvent.ShowMessage(message))
        },
        { filters ->
            SearchLogParams(4, null, filters ?: emptyList(), 3, query = args.query)
        },
        PageConfig(25, 13),
        contentLoader = { offset, limit, filters, sort ->
            searchRepository.searchProducts(
                offset,
                limit,
                FiltersQuery.build(filters),
                sort.preset,
                args.query
            )
                .doOnSuccess(SearchPageLoaded(offset, this))
                .map(SearchPageMapper.INSTANCE)
        }
    )

    init {
        // The store gets the query before loading starts, so the screen can show it while the
        // first page loads.
        navigator.dispatch(SearchResultAction.SetQuery(args.query))
        resultedProducts.start().autoDispose()

        // Each paging state is copied into the store, so the store always holds the latest one.
        resultedProducts.state.subscribe {
            navigator.dispatch(SearchResultAction.UpdateProductsPaging(it))
        }.autoDispose()
    }

    override fun onResultEvent(singleEvent: ProductResultEvent) {
        resultedProducts.handleResultEvent(singleEvent)
        when (singleEvent) {
            is ProductResultEvent.ItemClicked -> {
                emit(SearchResultEvent.Navigate(requireNotNull(singleEvent.target)))
            }

            is ProductResultEvent.AddToFavorites -> {
                val action = SearchResultAction.ProductAction(ProductActionType.FAV)
                navigator.dispatch(action)
            }

            else -> Unit
        }
    }

    override fun onSearchEvent(singleEvent: ProductEvent) {
        resultedProducts.handleProductEvent(singleEvent)
        when (singleEvent) {
            is ProductEvent.ProductClicked -> {
                emit(SearchResultEvent.Navigate(requireNotNull(singleEvent.target)))
            }

            is ProductEvent.LoginRequired -> {
                emit(SearchResultEvent.OpenLogin)
            }

            is ProductEvent.Preorder -> {
                val args = PreorderArgs(
                    PreorderProduct.from(singleEvent.product)
                )
                emit(SearchResultEvent.OpenPreorder(args))
            }

            is ProductEvent.ShowStores -> {
                // Only the flag decides which stores map opens. Both screens get the same product
                // id.
                if (featureFlagsManager.isEnabled("map_v2_enabled_Android")) {
                    emit(SearchResultEvent.OpenStoresMapV2(singleEvent.productId))
                } else {
                    emit(SearchResultEvent.OpenStoresMap(singleEvent.productId))
                }
            }

            is ProductEvent.Reserve -> {
                val action = SearchResultAction.ProductAction(ProductActionType.RESERVATION)
                navigator.dispatch(action)
            }

            else -> Unit
        }
    }
}
