package constructor

import app.analytics.AnalyticsTracker
import app.core2.navArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import basket.interactor.BasketInteractor
import ui.productlist.ProductsListCallbacks
import productlist.ProductCatalogPresenter
import productlist.ResultDispatcher
import catalog.ResultReceiver
import app.errors.GenericError
import app.favorites.state.FavoriteUpdate
import favorites.FavoriteProductsRepository
import app.filters2.SharedFiltersManager
import app.constructor.ConstructorInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import messages.toDomainSeparatedMessage
import model.ConstructorPage
import model.ConstructorPage.ConstructorBlock
import app.page.Page
import app.page.PageRequest
import paging.PagingHelper
import app.product5.ProductCache
import app.product5.ProductInteractor
import catalog.domain.ProductsLoader
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.productscreen.state.ProductNavigationEvent
import app.productscreen.state.ProductScreenState
import app.productscreen.state.ProductViewEvent
import requests.execute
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
    private val pageController: ResultDispatcher,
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
    private val argsProvider by navArgs<ConstructorFragmentArgs>()
    /**
     * This stays null until a page with a FilterBlock has loaded. Calls on it are null-safe for
     * that reason.
     */
    private var screenHandler: ProductCatalogPresenter? = null

    /**
     * Every emission of the authorization stream reloads the whole page. The direct call below
     * loads it once at creation, independent of that stream.
     */
    init {
        // Подписка на авторизацию пользователя
        addDisposable(
            userInteractor.observeAuthorized()
                .subscribe {
                    updatePage()
                }
        )

        updatePage()
    }

    /**
     * Обрабатывает блоки конструктора, загружает товары
     * и передаёт результат в стейт.
     */
    private suspend fun loadBlockContents(
        blocks: List<ConstructorPage.ConstructorBlock>
    ) {
        // Blocks load one after another, since each withContext call suspends until it finishes.
        // The map is keyed by blockId, so if two blocks share an id, the later block's products
        // replace the earlier ones.
        val blockLists = blocks.associate { block ->
            val products = with(block) {
                when (type) {
                    ConstructorBlock.ConstructorBlockType.CUSTOM -> {
                        // CUSTOM blocks join data and items into one id list and pass that same
                        // list as both categories and subCategories, with no type key.
                        val ids = data + items
                        withContext(Dispatchers.IO) {
                            shelfRouter.loadProductsDomain(
                                typeKey = null,
                                categories = ids,
                                subCategories = ids,
                                isReplaceFilters = false,
                            )
                        }
                    }

                    ConstructorBlock.ConstructorBlockType.NEWS,
                    ConstructorBlock.ConstructorBlockType.BEST_SELLER,
                    ConstructorBlock.ConstructorBlockType.DISCOUNT,
                    ConstructorBlock.ConstructorBlockType.RELEASE,
                    ConstructorBlock.ConstructorBlockType.PREORDER,
                    ConstructorBlock.ConstructorBlockType.AUDIOBOOK ->
                        withContext(Dispatchers.IO) {
                            shelfRouter.loadProductsDomain(
                                typeKey = type.key,
                                categories = data,
                                subCategories = items,
                                isReplaceFilters = false,
                            )
                        }

                    // PRODUCT blocks are capped at 20 products, while the typed blocks above get
                    // no limit.
                    ConstructorBlock.ConstructorBlockType.PRODUCT ->
                        withContext(Dispatchers.IO) {
                            shelfRouter.loadProductsPage(
                                categories = data,
                                subCategories = items,
                                limit = 20,
                                isReplaceFilters = false,
                            )
                        }

                    else -> emptyList()
                }
            }
            // Block types not listed above still get an entry here, with an empty product list.
            block.blockId to products
        }
        eventChannel.handleEvent(
            ProductViewEvent.ProductsBlockLoaded(blockLists)
        )
    }

    /**
     * Обрабатывает полки конструктора
     */
    private suspend fun loadShelfProducts(
        shelfBlocks: List<ConstructorPage.ProductShelf>
    ) {
        // Shelves start loading only after loadBlockContents has finished. Unlike blocks, they
        // pass isReplaceFilters = true.
        val shelvesProducts = shelfBlocks.associate { shelf ->
            val ids = shelf.products.map { it.productId.toString() }
            // An ALL shelf sends its product ids as subCategories with no limit. Any other kind
            // sends them as categories and is cut to shelf.limit.
            if (shelf.kind == ConstructorPage.ProductShelf.Kind.ALL) {
                withContext(Dispatchers.IO) {
                    shelfRouter.loadProductsDomain(
                        typeKey = null,
                        categories = emptyList(),
                        subCategories = ids,
                        isReplaceFilters = true
                    )
                }
            } else {
                withContext(Dispatchers.IO) {
                    shelfRouter.loadProductsPage(
                        categories = ids,
                        subCategories = emptyList(),
                        limit = shelf.limit,
                        isReplaceFilters = true
                    )
                }
            }.let { products -> shelf.shelfId to products }
        }
        eventChannel.handleEvent(ProductViewEvent.ShelvesProductsLoaded(shelvesProducts))
    }

    /**
     * Валидация страницы конструктора (что страница валидна и не пустая) и
     * передача полученных данных в обработку и стейт
     */
    private fun validateAndInitPage(pages: List<Page>) {
        // This runs in its own coroutine, so the caller returns before the page is validated or
        // any products are requested.
        viewModelScope.launch {
            // Only the first page is used and the rest are ignored. A missing page and a page with
            // no blocks both report the same GenericError.UNKNOWN.
            val page = pages.firstOrNull()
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

            // The page structure is published before any products load, so the layout can appear
            // first and be filled in later.
            eventChannel.handleEvent(ProductViewEvent.ProductPageLoaded(page))

            val contentBlocks = pageBlocks.filterIsInstance<ConstructorPage.ConstructorBlock>()
            loadBlockContents(contentBlocks)
            loadShelfProducts(
                shelfBlocks = pageBlocks.filterIsInstance<ConstructorPage.ProductShelf>()
            )

            // The loading flag is cleared only after both blocks and shelves have been loaded.
            // This happens before, and regardless of, the filter block check below.
            eventChannel.handleEvent(ProductViewEvent.LoadingChanged(false))

            // Only the first FilterBlock is used. A page without one never gets a presenter, so
            // screenHandler keeps its previous value.
            val catalogBlock = pageBlocks
                .filterIsInstance<ConstructorPage.FilterBlock>()
                .firstOrNull()
                ?: return@launch

            // Сортировка "по порядку" означает отсутствие явной сортировки
            val sortType =
                catalogBlock.sortKey()?.takeIf { it != "accordingToSequence" }
            val presenter = ProductCatalogPresenter(
                filtersManager = sharedFiltersManager,
                loadingListener = ProductsListCallbacks { catalogCase ->
                    pageController.dispatch(ResultReceiver.AllProducts(catalogCase))
                },
                shelfHandler = { trackFilterProductsShow(catalogBlock) },
                updateCartState = { products -> updateProductsState(products) },
                screenInteractions = PagingHelper(
                    initialSortProductType = sortType
                ),
                loadTrigger = { emitTrustedEvent(catalogBlock, sortType) },
            )
            // Every successful reload builds a new presenter and replaces the previous one here.
            screenHandler = presenter
            addDisposable(presenter.bindSubscriptions())
            // Presenter state updates go to pageController as FavoritesUpdated results, not to
            // eventChannel.
            screenHandler?.stateRelay
                ?.subscribe { stateUpdate ->
                    pageController.dispatch(ResultReceiver.FavoritesUpdated(stateUpdate))
                }
                ?.let { addDisposable(it) }
        }
    }

    override fun handleEvent(singleEvent: ProductEvent) {
        // The presenter sees each event before the screen state changes. While screenHandler is
        // null, only the screen state is updated.
        screenHandler?.handleViewEvent(singleEvent)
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
                // The in-progress flag is cleared before navigating, so the product does not stay
                // in the changing state after an error.
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductCartStatusChanged(
                        productId = singleEvent.productId,
                        isStateChanging = false
                    ))
                postNavigationEvents(
                    ProductNavigationEvent.NavigateToBrand(
                        singleEvent.error.toDomainSeparatedMessage()
                    ))
            }

            is ProductEvent.TransferToBasketRequested ->
                postNavigationEvents(ProductNavigationEvent.NavigateToBasket)

            is ProductEvent.TransferToPreorder ->
                postNavigationEvents(
                    ProductNavigationEvent.NavigateToPreorder(
                        preorderArgs = PreorderArgs(singleEvent.productId)
                    ))

            is ProductEvent.TransferToReservations -> {
                // The in-progress flag is cleared in the same way before moving to the reservation
                // map.
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductCartStatusChanged(
                        productId = singleEvent.productId, isStateChanging = false
                    ))
                postNavigationEvents(
                    ProductNavigationEvent.NavigateToReservationMap(singleEvent.reservationArgs)
                )
            }

            is ProductEvent.AttractionsChanged ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductAttractionsLoaded(
                        singleEvent.productsAttraction
                    ))
        }
    }

    override fun handleFavoriteEvent(singleEvent: FavoriteUpdate) {
        // Favorite events are forwarded to the presenter first, the same way as in handleEvent.
        screenHandler?.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkLoading ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductFavoriteAdded(
                        productId = singleEvent.productId,
                        isStateChanging = true
                    ))

            is FavoriteUpdate.OnFavoriteItemsUpdate ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.FavoriteProductsLoaded(
                        singleEvent.newProducts
                    ))

            is FavoriteUpdate.ProductBookmarkStateChanged ->
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductFavoriteStateChanged(
                        singleEvent.productId, singleEvent.newState
                    ))

            is FavoriteUpdate.ProductBookmarkError -> {
                // The positional false is isStateChanging, which ends the bookmark loading state
                // set by ProductBookmarkLoading.
                eventChannel.handleEvent(
                    ProductViewEvent.ProductCatalogUpdate.ProductFavoriteAdded(
                        singleEvent.productId, false
                    ))
                postNavigationEvents(
                    ProductNavigationEvent.NavigateToBrand(singleEvent.error.toDomainSeparatedMessage())
                )
            }
            is FavoriteUpdate.UserNotAuthorized ->
                eventChannel.handleEvent(
                    ProductViewEvent.NoAuthSheetShown(NoAuthType.FAV)
                )
        }
    }

    /**
     * This returns a read-only view, so callers cannot push state into eventChannel.
     */
    fun getState(): StateFlow<ProductScreenState> = eventChannel.stateFlow.asStateFlow()

    fun trackProductClick(
        index: Int,
        position: Int,
        shelfName: String,
        product: ProductCatalogStateful,
    ) {
        // pageId is read from the current state at click time. Before a page has loaded, it is
        // whatever the initial state holds.
        appAnalyticsManager.trackProductView(
            product = product, index = index,
            shelfName = shelfName, shelfPosition = position,
            pageId = getState().value.page.pageId,
        )
        postNavigationEvents(
            ProductNavigationEvent.NavigateToShelf(
                product.bkIdIntOrZero, position, shelfName
            ))
    }

    fun updatePage() {
        // The args are read on every call, so a reload triggered by an auth change requests the
        // same page id and index.
        val pageId = argsProvider.data.path
        val pageIndex = argsProvider.data.count
        // Only published pages are requested. The page list is passed to validateAndInitPage only
        // through execute's action.
        viewModelScope.launch {
            execute(
                homeIntent = {
                    constructorRepository.client.fetchConstructorPages(
                        request = PageRequest(
                            path = pageId,
                            project = pageIndex,
                            publicationStatus = PageRequest.PublicationStatus.ONLY_PUBLISHED
                        ))
                },
                action = { pages -> validateAndInitPage(pages) }
            )
        }
    }
}
