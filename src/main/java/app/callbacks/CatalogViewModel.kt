/*
 * Backs a catalog screen for one category or for the catalog root. It loads the category list once
 * in init and, below the root, pages products through a ProductCatalogPresenter limited to that
 * category. Both results are pushed into two BehaviorSubjects, and their latest values are reduced
 * together into eventSink. After the first screen state, product updates go to eventSink on their
 * own. UI callbacks either become navigation events or are passed to the presenter, and a
 * notification badge follows the user's authorization. The category request starts at
 * construction, but no reduction happens until onInitialize subscribes to combinedState.
 */
package app.callbacks

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy as LazyArgs
import app.product5.ProductCache
import app.product5.ProductInteractor
import basket.interactor.BasketInteractor
import app.favorites.state.FavoriteUpdate
import app.category2.CategoryAction
import app.category2.CategoryViewState
import app.category2.NavigationEvent
import app.category2.RootCategoryState
import app.category2.SubCategoriesState
import category.Category
import errorcontext.ProductsErrorContext
import app.errors.ParsedError
import utils.orZero
import favorites.FavoriteProductsRepository
import app.filter2.CatalogFilter
import app.filter2.FilterValue
import app.filter2.FilterState
import feature.flags.NotificationCenterFlag
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import paging2.PagingRequestResult
import mapping.toBlocks
import app.network.HttpErrorMapper
import app.state2.NotificationInteractor
import app.productlist2.ProductListState
import productlist.ProductCatalogPresenter
import productlist.ResultDispatcher
import ui.productlist.ProductsListCallbacks
import io.reactivex.subjects.BehaviorSubject
import catalog.domain.ProductsLoader
import app.core2.ArgsBundleProvider
import app.core2.ResultState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.filters2.SharedFiltersManager
import sort2.SortDomain
import productstate.ProductStateStore
import app.user.PlatformRoute
import app.user.UserSessionRepository
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs

class CatalogViewModel(
    private val productRepository: ProductsLoader,
    val eventSink: ProductStateStore,
    appAnalyticsManager: AnalyticsTracker,
    userInteractor: UserSessionRepository,
    private val cyteRenFeatureFlag: NotificationCenterFlag,
    private val unreadCounter: NotificationInteractor,
    private val analyticsTracker: AnalyticsTracker,
    sharedFiltersManager: SharedFiltersManager,
    savedState: SavedStateHandle,
    basketInteractor: BasketInteractor,
    favoritesRepository: FavoriteProductsRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
    resultDispatcher: ResultDispatcher,
) : ProductViewModel<NavigationEvent>(
    savedState,
    productInteractor,
    basketInteractor,
    favoritesRepository,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager,
) {

    /**
     * The arguments are read lazily from the saved state via the provider, so categoryId is
     * resolved while the view model is being constructed.
     */
    private val navArgs by LazyArgs(CatalogFragmentArgs::class, ArgsBundleProvider(this))
    private val categoryId = navArgs.categoryId

    // -1 marks the root of the catalog
    private val isRootCategory = categoryId == -1
    /**
     * Holds the coroutine that collects the unread count. It is non-null only while the user is
     * authorized, so at most one collector runs at a time.
     */
    private var pendingSessionJob: Job? = null
    /**
     * Every product request for a non-root category includes these fixed filters: a match on its
     * own id under "categories" plus the "onlyNotOnSale" flag. The root gets none, and it never
     * pages products anyway.
     */
    private val subcategoryFilters = if (isRootCategory) {
        emptyList()
    } else {
        listOf(
            FilterValue.MatchValue("categories", listOf(categoryId.toString())),
            FilterValue.BoolValue("onlyNotOnSale"),
        )
    }

    /**
     * The paging and filter controller. Its filter callback returns the user's filters together
     * with subcategoryFilters. Its page fetcher wraps loadProductPage in an Rx Single.
     */
    private val filterState = ProductCatalogPresenter(
        sharedFiltersManager,
        ProductsListCallbacks { requesterId -> postNavigationEvents(NavigationEvent.NavOnFilters(requesterId)) },
        { filters -> FilterState.CatalogFilters(filters, subcategoryFilters) },
        { resultDispatcher.handle(PlatformRoute.PlatformCatalog()) },
        pageFetcher = { offset, limit, filters, sort ->
            rxSingle { loadProductPage(offset, sort, limit, filters) }
        },
    )

    /**
     * Starts as NotAnswered so the combined state shows loading until the category list arrives.
     */
    private val stateSubject = BehaviorSubject.createDefault<RootCategoryState>(RootCategoryState.NotAnswered)
    /**
     * Starts as an empty product list, so combineLatest does not wait for a first page.
     */
    private val pagingSubject = BehaviorSubject.createDefault(
        ProductListState<ProductCatalogStateful>(),
    )
    /**
     * Emits only after both sources hold a value. Each later change in either source reduces both
     * together into one screen state: loading, the category with its children and products, or the
     * error.
     */
    val combinedState: Observable<Unit> = Observable.combineLatest(stateSubject, pagingSubject) { rootCategory, products ->
        eventSink.reduce(
            when (rootCategory) {
                // Products alone never produce content. While the category list is pending, the
                // reduction stays Idle.
                RootCategoryState.NotAnswered -> CategoryAction.Idle
                is RootCategoryState.Content -> CategoryAction.InitialInfoReceived(
                    rootCategory.rootCategory,
                    if (rootCategory.categories.isEmpty()) SubCategoriesState.Empty
                    else SubCategoriesState.Content(rootCategory.categories, !isRootCategory, !isRootCategory),
                    products,
                )
                is RootCategoryState.Error -> CategoryAction.Error(rootCategory.error)
            },
        )
    }

    /**
     * Runs before onInitialize. The request may therefore finish before anything is subscribed,
     * and the BehaviorSubject keeps the result until combinedState is subscribed.
     */
    init {
        loadSubcategories(if (isRootCategory) null else categoryId, categoryId)
    }

    override fun onInitialize() {
        super.onInitialize()

        // Only a non-root category pages products. The root screen shows its categories with the
        // initial empty product list.
        if (!isRootCategory) {
            // Binds the presenter's filter and paging subscriptions. Their disposal is tied to
            // this view model's disposables.
            addDisposable(filterState.bindSubscriptions())

            addDisposable(
                filterState.stateRelay.subscribe {
                    // Products that come before the category are kept for its first screen state.
                    if (eventSink.state.value !is CategoryViewState.Content) pagingSubject.onNext(it)
                    // Every product state is also reduced on its own. After the content state
                    // exists, this is the only way product changes reach the screen.
                    eventSink.reduce(
                        CategoryAction.NewProductsStateReceived(it),
                    )
                },
            )
        }

        addDisposable(
            userInteractor.observeAuthorized()
                .subscribe {
                    // The notification badge follows the current authorization state rather than
                    // the emitted item: disabled when logged out, the unread count when logged in.
                    refreshNotifications()
                },
        )

        // The combined stream is cold, and this subscription alone drives its reductions. Without
        // it, stateSubject and pagingSubject changes would never reach eventSink.
        addDisposable(combinedState.subscribe())
    }

    /**
     * The presenter is updated first so the list reflects the bookmark change, and only then does
     * the screen react to the outcome.
     */
    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        filterState.handleItemEvent(singleEvent)

        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkError -> {
                postNavigationEvents(
                    NavigationEvent.ErrorMessage(
                        message = HttpErrorMapper.messageOf(singleEvent.error),
                    ),
                )
            }

            is FavoriteUpdate.UserNotAuthorized -> {
                // An unauthorized bookmark attempt opens the no-auth bottom sheet in its favorites
                // mode instead of showing an error.
                eventSink.reduce(
                    CategoryAction.ChangeNoAuthBtmSheetVisibility(NoAuthType.FAV),
                )
            }

            else -> Unit
        }
    }

    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        // Product events are passed to the presenter before being mapped to navigation. Any other
        // event types only affect the presenter.
        filterState.handleViewEvent(singleEvent)

        when (singleEvent) {
            is ProductEvent.ErrorEvent -> {
                postNavigationEvents(
                    NavigationEvent.ErrorMessage(
                        message = HttpErrorMapper.messageOf(singleEvent.error),
                    ),
                )
            }

            is ProductEvent.TransferToBasketRequested -> {
                postNavigationEvents(
                    NavigationEvent.NavigateToBasket,
                )
            }

            is ProductEvent.TransferToPreorder -> {
                postNavigationEvents(
                    NavigationEvent.NavigateToPreorder(
                        PreorderArgs(
                            productId = singleEvent.productId,
                        ),
                    ),
                )
            }

            is ProductEvent.TransferToReservations -> {
                postNavigationEvents(
                    NavigationEvent.NavigateReservations(
                        args = singleEvent.reservationArgs,
                    ),
                )
            }

            else -> Unit
        }
    }

    fun onProductFavoriteBtnClick(product: ProductCatalogStateful, index: Int) = toggleFavoriteStateful(product, index = index)

    fun onProductActionBtnClick(product: ProductCatalogStateful, index: Int) = onStatefulProductActionClicked(product, index = index)

    /**
     * The product card is opened with bkIdIntOrZero.
     */
    fun onProductClick(product: ProductCatalogStateful, index: Int) = postNavigationEvents(NavigationEvent.NavProductCard(product.bkIdIntOrZero))

    /** Loading the next page and retrying a failed page both go through the paging controller. */
    fun onLoadMore() = filterState.refreshPaging()

    /**
     * A failed page is retried through the same paging refresh as loading more.
     */
    fun onPagingErrorClick() = filterState.refreshPaging()

    fun onSortSelected(sort: SortDomain) = filterState.changeSort(sort)

    fun onRemoveFilterClick(filter: CatalogFilter) = filterState.removeFilter(filter)

    /**
     * Confirming the filter screen commits the presenter's pending filter state.
     */
    fun onFilterClick() = filterState.commitState()

    /**
     * Clearing filters refreshes the presenter's filter and paging state.
     */
    fun onClearFiltersClick() = filterState.refresh()

    fun onBack() = postNavigationEvents(NavigationEvent.NavBack)

    fun onSearch() = postNavigationEvents(NavigationEvent.NavSearch)

    /** Reloads the category and its children, as on first open. */
    fun onMainScreenErrorRetry() = loadSubcategories(if (isRootCategory) null else categoryId, categoryId)

    fun onCategoryClick(category: Category) = postNavigationEvents(NavigationEvent.NavOnCategory(category.id))

    fun onGoToDiscountedClick() = postNavigationEvents(NavigationEvent.NavToProductScreen(ProductScreenArgs.BySourceType.DiscountedProducts))

    /** The no-auth sheet's button: the sheet closes and the authorization screen opens. */
    fun onGoToAuthClick() {
        // The sheet is hidden before navigating, so it is already closed when the user comes back.
        onNoAuthorizeDismiss()
        postNavigationEvents(NavigationEvent.NavAuth)
    }

    /**
     * A null type hides the no-auth bottom sheet.
     */
    fun onNoAuthorizeDismiss() = eventSink.reduce(CategoryAction.ChangeNoAuthBtmSheetVisibility(null))

    fun onNotificationBellClick() = postNavigationEvents(NavigationEvent.NavToCyteRen)

    /**
     * Called on every authorization emission. When the feature flag is off, the badge state is
     * left untouched.
     */
    fun refreshNotifications() {
        if (!cyteRenFeatureFlag.isEnabled()) {
            return
        }
        if (!userInteractor.isAuthorized()) {
            // On logout the collector is cancelled and cleared. A later login then starts a fresh
            // one through the null check below.
            pendingSessionJob?.cancel()
            pendingSessionJob = null
            eventSink.reduce(
                CategoryAction.NewNotificationBtnState(NotificationBadgeState.Disabled),
            )
            return
        }
        // Repeated calls while logged in reuse the running collector instead of stacking more of
        // them.
        if (pendingSessionJob == null) {
            pendingSessionJob = subOnUnreadNotificationCount()
        }
        // The badge shows the count collected from the manager's state. The result of this request
        // is ignored here.
        subscribeSingle(unreadCounter.getUnreadNotificationCount()) { }
    }

    /**
     * Launched in viewModelScope, so it ends with the view model or with the cancel in
     * refreshNotifications. Each value becomes an Enabled badge, for example 3 gives Enabled(3).
     */
    private fun subOnUnreadNotificationCount(): Job = viewModelScope.launch {
        unreadCounter.unreadNotificationManager.state.collect(
            object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    eventSink.reduce(
                        CategoryAction.NewNotificationBtnState(
                            NotificationBadgeState.Enabled(value),
                        ),
                    )
                }
            },
        )
    }

    /**
     * parentId is null for the root and equals categoryId otherwise. categoryId is used to pick
     * the category itself out of the returned list.
     */
    private fun loadSubcategories(parentId: Int?, categoryId: Int) {
        viewModelScope.launch {
            execute(
                block = {
                    productRepository.dispatcher.getChildCategories(parentId)
                },
                onResult = { result ->
                    when (result) {
                        is ResultState.Loading<*> -> {
                            // A retry resets the screen to loading before the new result arrives.
                            stateSubject.onNext(RootCategoryState.NotAnswered)
                        }

                        is ResultState.Success<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            val subcategories = result.value as List<Category>
                            // Null if the list does not contain the requested id, for example at
                            // the root. The content then has no root category.
                            val category = subcategories.firstOrNull { category -> category.id == categoryId }

                            // Below the root only the direct children of the requested category are shown
                            val categories = if (isRootCategory) {
                                subcategories
                            } else {
                                // If the category is missing, orZero makes its depth 0, so
                                // children at depth 1 are kept. A category at depth 2 keeps only
                                // entries at depth 3, which drops deeper descendants from the
                                // list.
                                val childrenLevel = category?.depthLevel.orZero() + 1
                                subcategories.filter { subcategory -> subcategory.depthLevel == childrenLevel }
                            }

                            stateSubject.onNext(
                                RootCategoryState.Content(
                                    rootCategory = category,
                                    categories = categories,
                                ),
                            )
                        }

                        is ResultState.Failure<*> -> {
                            // The cast assumes execute delivers a ParsedError on failure. Any
                            // other throwable type would fail the cast inside this handler.
                            stateSubject.onNext(RootCategoryState.Error(result.throwable as ParsedError))
                        }
                    }
                },
            )
        }
    }

    /**
     * Serves the presenter's page fetcher. The signature takes sort before limit, which matches
     * the argument order used in the rxSingle block.
     */
    private suspend fun loadProductPage(
        offset: Int,
        sort: SortDomain?,
        limit: Int,
        filters: List<CatalogFilter>,
    ): PagingRequestResult<ProductCatalogStateful> {
        return try {
            // The category's fixed filters are converted to blocks and placed ahead of the user's
            // filters. A null sort is sent as a null backend name.
            productRepository.loadPlatformProducts(
                offset = offset,
                limit = limit,
                sort = sort?.backendName,
                filters = subcategoryFilters.toBlocks() + filters,
            )
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets the coroutine stop normally when the Rx subscription is
            // disposed, instead of turning that stop into an API error.
            throw e
        } catch (e: Exception) {
            // Every other failure leaves here as an error mapped with the products context, so paging
            // callers see that error instead of the raw exception.
            throw HttpErrorMapper.toApiError(e, ProductsErrorContext)
        }
    }
}
