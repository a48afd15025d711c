/*
 * Drives a catalog screen by merging two state streams into screen actions. Categories come from
 * the repository's cached tree or a fetch and go into categoriesState. For a real section, the
 * filters controller pages products into productsState. combineLatest joins both streams, and each
 * change dispatches loading, error, search results or loaded content to screenActions. Categories
 * start loading from init, but the merge and product paging are only subscribed in onFirstAttach,
 * so nothing is dispatched before the first attach.
 */
package ru.galtano.mobile.ui.featureScreens.catalog

import analytics.AppAnalyticsManager
import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle
import attraction.CatalogBaseDependencyThree
import attraction.CustomerAttractionManager
import basedeps.CatalogBaseDependency
import catalogactions.CatalogScreenActions
import catalogargs.CatalogArgs
import catalogdata.CatalogRepository
import catalogstate.CatalogAction
import catalogstate.CatalogCategoriesState
import catalogstate.CatalogContent
import catalogstate.CatalogEvent
import catalogstate.SearchState
import common.CategoriesResponse
import common.FeatureFlagsManager
import common.navArgs
import core.CatalogBaseDependencyTwo
import filtering.Filter
import filtering.PageRequest
import filtermapping.toFilterItems
import filters.FiltersController
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import loading.LoadingState
import paging.DebouncedSearchQuery
import paging.ListState
import productevents.ProductEvent
import productlist.BaseViewModel
import productlist.CatalogSingleEvent
import products.ProductItem
import ru.galtano.mobile.ui.composables.primitive.ProductActionType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import app.errors.ParsedError
import rx.ObservableState
import sharedfilters.SharedFiltersManager
import user.UserInteractor

class CatalogViewModel(
    private val catalogRepository: CatalogRepository,
    private val screenActions: CatalogScreenActions,
    private val appAnalyticsManager: AppAnalyticsManager,
    private val featureFlagsManager: FeatureFlagsManager,
    sharedFiltersManager: SharedFiltersManager,
    savedState: SavedStateHandle,
    baseDeps: CatalogBaseDependency,
    baseDeps2: CatalogBaseDependencyTwo,
    userInteractor: UserInteractor,
    customerAttractionManager: CustomerAttractionManager,
    baseDeps3: CatalogBaseDependencyThree
) : BaseViewModel<CatalogEvent>(
    savedState,
    baseDeps3,
    baseDeps,
    baseDeps2,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
) {
    /**
     * A sectionId of -1 means no section. In that case there is no forced filter, no category
     * lookup, the whole-catalog request shape is used and no product paging is subscribed.
     */
    private val args: CatalogArgs by navArgs()
    private val sectionId = args.sectionId

    /**
     * Inside a section, every product request carries this param. For example, sectionId 42 gives
     * Filter.Param("section_id", ["42"]).
     */
    private val forcedFilters: List<Filter.Param> = if (sectionId == -1) emptyList() else listOf(
        Filter.Param("section_id", listOf(sectionId.toString()))
    )

    /**
     * The controller owns product paging. token builds the page request from the current filter
     * list, and transform fetches one page with the forced filters placed before the user's
     * filters and logs it to analytics on success.
     */
    private val filtersController = FiltersController(
        filtersManager = sharedFiltersManager,
        debouncedSearch = DebouncedSearchQuery {
            // Search text reaches the screen only after the debounce, as a Search event.
            emit(CatalogEvent.Search(it))
        },
        token = { list ->
            if (sectionId == -1) PageRequest(2, null, emptyList(), 1)
            else PageRequest(3, sectionId.toString(), list ?: emptyList(), 2, forcedFilters)
        },
        transform = { offset, limit, filters, sort ->
            // 2 requests the products of a section, 1 the whole catalog
            val productsType = if (sectionId != -1) 2 else 1
            catalogRepository.getProducts(
                offset,
                limit,
                forcedFilters.toFilterItems() + filters,
                productsType,
                sort.key
            ).doOnSuccess { appAnalyticsManager.logProductsPage(offset, it) }
        }
    )

    /**
     * Both states start with seeded values: categories as Loading and products as a ListState
     * built with 0.
     */
    private val categoriesState = ObservableState.createDefault<CatalogCategoriesState>(CatalogCategoriesState.Loading)
    private val productsState = ObservableState.createDefault(ListState<ProductItem>(0))

    /**
     * Recomputed whenever either state changes. It yields Unit and exists only for the action it
     * dispatches.
     */
    @Suppress("RedundantSamConstructor")
    private val categoriesAndProducts: Observable<Unit> = Observable.combineLatest(
        categoriesState,
        productsState,
        BiFunction<CatalogCategoriesState, ListState<ProductItem>, Unit> { categories, productsListState ->
            when (categories) {
                is CatalogCategoriesState.List -> {
                    val items = categories.items
                    val loadingState = productsListState.loadingState
                    // With no categories, a refreshing or paging product list decides the screen.
                    // Paging shows its error, and Refreshing shows Loading.
                    if (items.isNullOrEmpty() &&
                        (loadingState is LoadingState.Refreshing || loadingState is LoadingState.Paging)
                    ) {
                        if (loadingState is LoadingState.Paging) {
                            screenActions.dispatch(CatalogAction.Error(loadingState.error))
                        } else {
                            screenActions.dispatch(CatalogAction.Loading)
                        }
                    } else if (screenActions.state.value is SearchState.Active) {
                        screenActions.dispatch(CatalogAction.Search(productsListState))
                    } else {
                        // The category comes only from the cached tree. It is null when there is
                        // no section, no cached tree or no node with this id.
                        val category = if (sectionId == -1) null else catalogRepository.treeCache.tree?.find {
                            it.id == sectionId
                        }
                        val content = when {
                            // Null or empty categories give Empty. Otherwise Items is used, with
                            // its flag set only inside a section.
                            items.isNullOrEmpty() -> CatalogContent.Empty
                            else -> CatalogContent.Items(items, sectionId != -1)
                        }

                        screenActions.dispatch(
                            CatalogAction.Loaded(
                                category,
                                content,
                                productsListState
                            )
                        )
                    }
                }

                is CatalogCategoriesState.Loading -> screenActions.dispatch(CatalogAction.Loading)
                is CatalogCategoriesState.Error -> screenActions.dispatch(CatalogAction.Error(categories.error))
                else -> Unit
            }
        }
    )

    init {
        loadCategories(sectionId)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // For the whole catalog, productsState never receives loading events, so only categories
        // change the screen.
        if (sectionId != -1) {
            addDisposable(filtersController.observeState())
            addDisposable(filtersController.loadingEvents.subscribe(productsState::onNext))
        }

        // Single-direction connect: State & products -> screenActions
        addDisposable(categoriesAndProducts.subscribe())
    }

    /**
     * A cached tree always wins, even when it has no children for id, giving an empty list. The
     * network is used only when no tree is cached. Loading is pushed on subscribe, so the screen
     * shows Loading until the response arrives.
     */
    fun loadCategories(id: Int) {
        val single = catalogRepository.treeCache.tree?.filter { it.parentId == id }?.let {
            Single.just(it)
        } ?: catalogRepository.fetchCategories(id)
        subscribeCategories(
            single.doOnSubscribe { categoriesState.onNext(CatalogCategoriesState.Loading) }
        ) { response ->

            if (response is CategoriesResponse.Success) {
                categoriesState.onNext(CatalogCategoriesState.List(response.items))
            }
            // Failure replaces the state with an error. Empty pushes nothing, so the Loading set
            // on subscribe stays in place.
            when (response) {
                is CategoriesResponse.Failure -> categoriesState.onNext(
                    CatalogCategoriesState.Error(
                        response.error as ParsedError
                    )
                )
                is CategoriesResponse.Success -> Unit
                is CategoriesResponse.Empty -> Unit
            }
        }
    }

    /**
     * The filters controller sees every product event first. AddToCart then emits Details for the
     * id passed through a0_2.a0, and Favorite dispatches a FAV action.
     */
    override fun onProductEvent(singleEvent: ProductEvent) {
        filtersController.onEvent(singleEvent)

        when (singleEvent) {
            is ProductEvent.AddToCart -> emit(CatalogEvent.Details(a0_2.a0(singleEvent.id)))
            is ProductEvent.Favorite -> screenActions.dispatch(CatalogAction.Action(ProductActionType.FAV))
            else -> Unit
        }
    }

    /**
     * The filters controller sees every single event first. The rest are mapped to navigation
     * events, except Reservation, which becomes a screen action.
     */
    override fun onCatalogEvent(singleEvent: CatalogSingleEvent) {
        filtersController.onSingleEvent(singleEvent)

        when (singleEvent) {
            is CatalogSingleEvent.Details -> emit(CatalogEvent.Details(a0_2.a0(singleEvent.id)))
            is CatalogSingleEvent.Filters -> emit(CatalogEvent.FiltersScreen)
            is CatalogSingleEvent.Preorder -> emit(CatalogEvent.Preorder(
                PreorderArgs(PreorderProduct.from(singleEvent.product))
            ))
            is CatalogSingleEvent.Map -> {
                // When the flag is on, only MapV2 is emitted and the return skips the older Map
                // event.
                if (featureFlagsManager.isEnabled("map_v2_enabled_Android")) {
                    emit(CatalogEvent.MapV2(singleEvent.url))
                    return
                }
                emit(CatalogEvent.Map(singleEvent.url))
            }
            is CatalogSingleEvent.Reservation -> screenActions.dispatch(CatalogAction.Action(ProductActionType.RESERVATION))
            else -> Unit
        }
    }

}
