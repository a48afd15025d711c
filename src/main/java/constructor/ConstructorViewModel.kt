/*
 * Builds a product screen from a constructor page: updatePage fetches the published pages for the
 * path and project in the navigation arguments, and validateAndInitPage takes the first page,
 * sends it, then loads products for its Shelf blocks and its Products shelves before clearing the
 * loading flag. All screen state goes through eventChannel as ProductViewEvent values and is read
 * back through getState. When the page has a FromFilter showcase, a ProductCatalogPresenter is
 * built for it, and the sort, filter and paging calls are forwarded to that presenter. Product and
 * favorite events from the base class go to the presenter first and are then turned into catalog
 * updates or one-off navigation events.
 */
package constructor

import app.analytics.AnalyticsTracker
import app.core2.navArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import basket.interactor.BasketInteractor
import ui.productlist.ProductsListCallbacks
import productlist.ProductCatalogPresenter
import productlist.ResultDispatcher
import app.user.PlatformRoute
import app.errors.GenericError
import app.favorites.state.FavoriteUpdate
import favorites.FavoriteProductsRepository
import app.filters2.SharedFiltersManager
import app.constructor.ConstructorInteractor
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.network.HttpErrorMapper
import app.page.ConstructorPage
import app.filter2.FilterState
import app.filter2.CatalogFilter
import sort2.SortDomain
import app.page.Page
import app.page.PageRequest
import kotlinx.coroutines.rx2.rxSingle
import app.product5.ProductCache
import app.product5.ProductInteractor
import catalog.domain.ProductsLoader
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.productscreen.state.ProductNavigationEvent
import app.productscreen.state.ProductScreenState
import app.productscreen.state.ProductViewEvent
import app.core2.ResultState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.user.UserSessionRepository

internal class ConstructorViewModel(
    savedState: SavedStateHandle,
    private val constructorRepository: ConstructorInteractor,
    private val eventChannel: ProductCatalogViewModel,
    appAnalyticsManager: AnalyticsTracker,
    private val shelfRouter: ProductsLoader,
    private val sharedFiltersManager: SharedFiltersManager,
    val pageController: ResultDispatcher,
    userInteractor: UserSessionRepository,
    basketInteractor: BasketInteractor,
    favoritesRepository: FavoriteProductsRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
) : ProductViewModel<ProductNavigationEvent>(
    savedState,
    productInteractor,
    basketInteractor,
    favoritesRepository,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
) {
    /**
     * Delegated property; updatePage reads data.path and data.count from it on each call, so every
     * reload asks for the same page.
     */
    private val argsProvider by navArgs<ConstructorFragmentArgs>()
    /**
     * This stays null until a page with a FromFilter showcase has loaded. Calls on it are null-safe for
     * that reason.
     */
    private var screenHandler: ProductCatalogPresenter? = null
    /** The subscriptions of [screenHandler]; a reload that replaces it disposes them. */
    private var screenHandlerDisposables: CompositeDisposable? = null

    /**
     * The subscription is kept through addDisposable with the other subscriptions, and each
     * authorization emission triggers a full page reload.
     */
    init {
        // Подписка на авторизацию пользователя
        addDisposable(
            userInteractor.observeAuthorized()
                .subscribe {
                    updatePage()
                }
        )

        // The first load starts at creation and does not wait for the authorization stream to
        // emit.
        updatePage()
    }

    /**
     * Обрабатывает блоки конструктора, загружает товары
     * и передаёт результат в стейт.
     */
    suspend fun loadBlockContents(
        blocks: List<ConstructorPage.Shelf>
    ) {
        // Blocks load one after another, since each withContext call suspends until it finishes.
        // The map is keyed by block id, so if two blocks share an id, the later block's products
        // replace the earlier ones.
        val blockLists = blocks.associate { block ->
            val products = withContext(Dispatchers.IO) {
                // The block's productId goes in as the id argument; the null, empty-list and false
                // arguments are the same ones the shelves use.
                constructorRepository.searchByIds(block.productId, null, emptyList(), false)
            }
            block.id to products
        }
        // One event carries every block's products together, sent only after the last block has
        // loaded; an empty block list still sends an empty map.
        eventChannel.handleEvent(
            ProductViewEvent.ProductsBlockLoaded(blockLists)
        )
    }

    /**
     * Обрабатывает полки конструктора
     */
    suspend fun loadShelfProducts(
        shelfBlocks: List<ConstructorPage.Products>
    ) {
        // Shelves start loading only after loadBlockContents has finished.
        val shelvesProducts = shelfBlocks.associate { shelf ->
            val ids = shelf.items.map { it.productId.toString() }
            // An ALL shelf keeps every product found. Any other view mode is cut to the shelf's
            // limit.
            withContext(Dispatchers.IO) {
                // Ids are turned into strings first. Example: a non-ALL shelf with
                // randomLimitQuantity 4 and 10 products found keeps the first 4, while an ALL
                // shelf keeps all 10.
                constructorRepository.searchByIds(ids, null, emptyList(), false)
            }.let { products ->
                if (shelf.viewMode == ConstructorPage.Products.ViewMode.ALL) products else products.take(shelf.randomLimitQuantity)
            }.let { products -> shelf.id to products }
        }
        // Sent once with every shelf's list keyed by shelf id; as with blocks, a repeated id keeps
        // the later shelf's products.
        eventChannel.handleEvent(ProductViewEvent.ShelvesProductsLoaded(shelvesProducts))
    }

    /**
     * Валидация страницы конструктора (что страница валидна и не пустая) и
     * передача полученных данных в обработку и стейт
     */
    private fun validateAndInitPage(pages: List<Page>) {
        // Runs in viewModelScope, so the whole sequence stops when the view model is cleared; the
        // steps inside run in order because both loaders suspend until they finish.
        viewModelScope.launch {
            // Only the first page in the response is used; any further pages are ignored.
            val page = pages.firstOrNull()
            // An empty response and a page with no blocks both end as the same UNKNOWN load
            // failure, and nothing further is loaded.
            if (page == null) {
                Logger.d("Пришёл пустой список страниц конструктора")
                eventChannel.handleEvent(
                    event = ProductViewEvent.ProductLoadFailed(GenericError.UNKNOWN)
                )
                return@launch
            }
            val pageBlocks = page.blocks
            if (pageBlocks.isEmpty()) {
                Logger.d("Страница конструктора без блоков")
                eventChannel.handleEvent(
                    event = ProductViewEvent.ProductLoadFailed(GenericError.UNKNOWN)
                )
                return@launch
            }

            // The page event is sent before any product event, so block products always arrive for
            // a page that the state already holds.
            eventChannel.handleEvent(ProductViewEvent.ProductPageLoaded(page))

            // Blocks of any other type are skipped by both loaders; Shelf blocks always load
            // before Products shelves.
            val contentBlocks = pageBlocks.filterIsInstance<ConstructorPage.Shelf>()
            loadBlockContents(contentBlocks)
            loadShelfProducts(
                shelfBlocks = pageBlocks.filterIsInstance<ConstructorPage.Products>()
            )

            // Reached only after both loaders have returned; if either one throws, the loading
            // flag is not changed here.
            eventChannel.handleEvent(ProductViewEvent.LoadingChanged(false))

            // Only the first FromFilter showcase is used. A page without one never gets a presenter, so
            // screenHandler keeps its previous value.
            val catalogBlock = pageBlocks
                .filterIsInstance<ConstructorPage.Showcase.FromFilter>()
                .firstOrNull()
                ?: return@launch

            // Сортировка "по порядку" означает отсутствие явной сортировки
            val sortType =
                catalogBlock.sort?.takeIf { it != "accordingToSequence" }
            // The presenter gets a requester-navigation callback, a builder that wraps the chosen
            // filters with the showcase's applied and visible filters, a handler that routes to
            // PlatformCatalog(0), and a page fetcher. In the fetcher, a sort the user picked wins
            // through its backendName; otherwise the showcase sort is used. Example: showcase sort
            // "price" with no user sort sends "price", and "accordingToSequence" sends null.
            val presenter = ProductCatalogPresenter(
                sharedFiltersManager,
                ProductsListCallbacks { requesterId -> postSingleEvents(ProductNavigationEvent.NavigateToRequestor(requesterId)) },
                { filters -> FilterState.CatalogFilters(filters, catalogBlock.appliedFilter, facetList = catalogBlock.visibleFilters) },
                { pageController.handle(PlatformRoute.PlatformCatalog(0)) },
                pageFetcher = { page, limit, filters, sort ->
                    rxSingle { shelfRouter.loadPlatformProducts(page, limit, sort?.backendName ?: sortType, filters) }
                },
            )
            // Every successful reload builds a new presenter and replaces the previous one here,
            // ending the previous one's subscriptions.
            screenHandlerDisposables?.let { disposables.remove(it) }
            // Assigned before the subscriptions are bound, so events that arrive from here on
            // reach the new presenter.
            screenHandler = presenter
            // The bound subscriptions are kept here as well as in the shared disposables so that
            // the next reload can find and remove them; the stateRelay subscription below joins
            // the same group.
            screenHandlerDisposables = presenter.bindSubscriptions().also { addDisposable(it) }
            // Presenter state updates go to eventChannel as the showcase's product list.
            screenHandler?.stateRelay
                ?.subscribe { stateUpdate ->
                    eventChannel.handleEvent(ProductViewEvent.ShowcaseProductsStateChanged(stateUpdate))
                }
                ?.let { screenHandlerDisposables?.add(it) }
        }
    }

    /**
     * Every product event goes to the presenter first, if one exists, so the showcase list sees
     * the same events as the constructor blocks.
     */
    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        screenHandler?.handleViewEvent(singleEvent)
        // For attraction updates, pairs whose attraction is null are dropped, e.g. [(1, a), (2,
        // null)] becomes [(1, a)].
        when (singleEvent) {
            is ProductEvent.ProductStateChanging ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductCartStatusChanged(
                        singleEvent.productId, true
                    ))

            is ProductEvent.ProductStateChanged -> eventChannel.handleEvent(
                ProductViewEvent.ProductCatalogUpdate.ProductStateChanged(
                    singleEvent.productId, singleEvent.newState
                ))

            is ProductEvent.BasketItemsUpdate -> eventChannel.handleEvent(
                ProductViewEvent.ProductCatalogUpdate.ProductsStatesLoaded(
                    singleEvent.products
                ))

            is ProductEvent.ErrorEvent -> {
                // On an error the product is marked as not in cart, and the mapped HTTP error
                // message is sent through NavigateToBrand.
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductCartStatusChanged(
                        productID = singleEvent.productId,
                        isInCart = false
                    ))
                postSingleEvents(
                    ProductNavigationEvent.NavigateToBrand(
                        HttpErrorMapper.messageOf(singleEvent.error)
                    ))
            }

            is ProductEvent.TransferToBasketRequested ->
                postSingleEvents(ProductNavigationEvent.NavigateToBasket)

            is ProductEvent.TransferToPreorder ->
                postSingleEvents(
                    ProductNavigationEvent.NavigateToPreorder(
                        args = PreorderArgs(singleEvent.productId)
                    ))

            is ProductEvent.TransferToReservations -> {
                // Before the reservation map opens, the product is marked as not in cart.
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductCartStatusChanged(
                        productID = singleEvent.productId, isInCart = false
                    ))
                postSingleEvents(
                    ProductNavigationEvent.NavigateToReservationMap(singleEvent.reservationArgs)
                )
            }

            is ProductEvent.AttractionsChanged ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductAttractionsLoaded(
                        singleEvent.productsAttraction.mapNotNull { (id, attraction) -> attraction?.let { id to it } }
                    ))
        }
    }

    /**
     * Favorite events also go to the presenter first, then update the constructor state.
     */
    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        screenHandler?.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkLoading ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductFavoriteAdded(
                        productID = singleEvent.productId,
                        isFavorite = true
                    ))

            is FavoriteUpdate.OnFavoriteItemsUpdate ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.FavoriteProductsLoaded(
                        singleEvent.newProducts
                    ))

            is FavoriteUpdate.ProductBookmarkStateChanged ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductFavoriteRemoved(
                        singleEvent.productId, singleEvent.newState
                    ))

            is FavoriteUpdate.ProductBookmarkError -> {
                // A bookmark error sets the favorite flag to false and sends the mapped error
                // message as a navigation event.
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductFavoriteAdded(
                        singleEvent.productId, false
                    ))
                postSingleEvents(
                    ProductNavigationEvent.NavigateToBrand(HttpErrorMapper.messageOf(singleEvent.error))
                )
            }
            is FavoriteUpdate.UserNotAuthorized ->
                eventChannel.handleEvent(
                    ProductViewEvent.NoAuthSheetShown(NoAuthType.FAV)
                )
        }
    }

    /**
     * asStateFlow gives a read-only view of eventChannel's mutable state flow, so callers cannot
     * write to it.
     */
    fun getState(): StateFlow<ProductScreenState> = eventChannel.stateFlow.asStateFlow()

    /** The no-authorization sheet is closed before the auth screen opens. */
    fun navToAuth() {
        eventChannel.handleEvent(ProductViewEvent.NoAuthSheetShown(null))
        postSingleEvents(ProductNavigationEvent.NavigateToAuth)
    }

    /**
     * Passing null hides the no-authorization sheet, the same step navToAuth takes before it
     * navigates.
     */
    fun handleNoAuthBottomSheetDismiss() = eventChannel.handleEvent(ProductViewEvent.NoAuthSheetShown(null))

    /** The showcase's list calls: all no-ops until a page with a FromFilter showcase has loaded. */
    fun loadNextPage() { screenHandler?.refreshPaging() }

    fun onSortSelected(sort: SortDomain) { screenHandler?.changeSort(sort) }

    fun onFilterClick() { screenHandler?.commitState() }

    fun onRemoveFilterClick(filter: CatalogFilter) { screenHandler?.removeFilter(filter) }

    /**
     * Clearing filters is passed to the presenter's refresh rather than to a per-filter call.
     */
    fun onClearFiltersClick() { screenHandler?.refresh() }

    fun trackProductClick(
        index: Int,
        position: Int,
        shelfName: String,
        product: ProductCatalogStateful,
    ) {
        // Analytics gets the index and the position as a string, while navigation gets the
        // position as an Int along with the shelf name.
        AnalyticsTracker.trackProductView(
            appAnalyticsManager, product, index,
            positionInList = position.toString(),
        )
        postSingleEvents(
            ProductNavigationEvent.NavigateToShelf(
                product.bkIdIntOrZero, position, shelfName
            ))
    }

    /**
     * Each call launches its own request; nothing here cancels a request that an earlier call
     * started.
     */
    fun updatePage() {
        // The page path and the count go into the request as path and project.
        val pageId = argsProvider.data.path
        val pageIndex = argsProvider.data.count
        viewModelScope.launch {
            // execute comes from the base class: a Success result starts validation of the
            // returned pages, a Failure reports its parsedError, and any other result state is
            // ignored.
            execute(
                block = {
                    constructorRepository.client.fetchConstructorPages(
                        request = PageRequest(
                            path = pageId,
                            project = pageIndex,
                            publicationStatus = PageRequest.PublicationStatus.ONLY_PUBLISHED
                        ))
                },
                onResult = { result ->
                    when (result) {
                        is ResultState.Success -> validateAndInitPage(result.value as List<Page>)
                        is ResultState.Failure -> eventChannel.handleEvent(ProductViewEvent.ProductLoadFailed(result.parsedError))
                        else -> Unit
                    }
                }
            )
        }
    }
}
