/*
 * Loads one page selection, picked by the navigation arguments, and turns each outcome into a
 * ProductPageUpdate for the effects store. updatePageSelection runs at construction and can be
 * called again. Its result goes to handleProductPageResponses, which either starts
 * InitConstructorPageContinuation over the constructor blocks or builds a PagingController whose
 * loads go through NonConstructorPageLoader. Favorite and product events from the base
 * ProductViewModel go to eventListener first, then become store updates or navigation events.
 * getPageTitle reads the stored selection's name, which analytics uses.
 */
package app.pageselection.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.core2.ResultState
import app.errors.GenericError
import app.errors.ParsedError
import app.pages.model.PageSelection
import app.core2.navArgs
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.favorites.state.FavoriteUpdate
import app.network.HttpErrorMapper
import app.pageselection.ProductPageLoader
import productlist.ProductsPresenter
import app.productpage2.ProductPageNavigation
import app.productpage2.ProductPageUpdate
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.user.UserSessionRepository
import basket.interactor.BasketInteractor
import favorites.FavoriteProductsRepository
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import logging.Logger
import paging.PagingConfig
import paging.PagingController
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class PageSelectionDetailViewModel(
    savedState: SavedStateHandle,
    val effects: PageSelectionStore,
    val repository: ProductPageLoader,
    appAnalyticsManager: AnalyticsTracker,
    userInteractor: UserSessionRepository,
    basketInteractor: BasketInteractor,
    favoriteRepository: FavoriteProductsRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
) : ProductViewModel<ProductPageNavigation>(
    savedState,
    productInteractor,
    basketInteractor,
    favoriteRepository,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
)  {
    /**
     * Declared above init, so its delegate already exists when init calls updatePageSelection;
     * Kotlin runs initializers in declaration order, and placing this below init would leave the
     * delegate unset during that first load.
     */
    private val navArgs by navArgs<PageSelectionArgs>()
    /**
     * When set, it receives each favorite and product event before this class handles it.
     */
    var eventListener: ProductsPresenter? = null
    /**
     * Stays null until a page that is not built by the constructor loads successfully, and stays
     * null for constructor pages. Each such successful response replaces it with a new controller.
     */
    var pagingController: PagingController<ProductDomain>? = null
    init {
        // Loading begins as soon as the view model is created, with no call from the screen
        // needed.
        updatePageSelection()
    }

    /** Loads the page selection of the navigation arguments again. */
    fun updatePageSelection() {
        // Only the id is taken from the arguments, and it is read before the coroutine starts.
        val pageSelectionId = navArgs.pageSelection.id
        viewModelScope.launch {
            // The base class's execute wraps the call, and handleProductPageResponses receives its
            // Loading, Error or Success states.
            execute(
                block = { repository.repository.getPageSelection(pageSelectionId) },
                onResult = ::handleProductPageResponses
            )
        }
    }

    /** Pages the products of a page that is not built by the constructor. */
    fun loadNextPage() {
        // The safe call makes this a no-op for constructor pages or before the first successful
        // load.
        pagingController?.retryOrRefresh()
    }

    fun navToAuth() {
        // Clearing the sheet with null comes before the navigation event is posted.
        effects.handle(ProductPageUpdate.BottomSheetUpdate(null))
        postNavigationEvents(ProductPageNavigation.NavigateToAuth)
    }

    fun handleNoAuthBottomSheetDismiss() {
        // This is the same clearing step that navToAuth performs, without navigating.
        effects.handle(ProductPageUpdate.BottomSheetUpdate(null))
    }

    fun reportProductsIsSeen(products: List<ProductDomain>) {
        // The title is an empty string while the stored selection has no name.
        AnalyticsTracker.trackProductList(appAnalyticsManager, products, getPageTitle())
    }

    /**
     * A constructor page loads its blocks' products; any other page pages its products. An empty
     * constructor page ends in the generic error.
     */
    private fun handleProductPageResponses(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Loading -> effects.handle(ProductPageUpdate.LoadingUpdate(true))
            is ResultState.Error -> {
                val error = result.throwable as ParsedError
                // The error is logged and then stored for the screen.
                Logger.e(error)
                effects.handle(ProductPageUpdate.ErrorUpdate(error))
            }
            is ResultState.Success -> {
                val selection = result.value as PageSelection
                // The selection is stored before branching, so getPageTitle can read its name for
                // both kinds of page.
                effects.handle(ProductPageUpdate.PageSelectionUpdate(selection))
                // Comparing with true sends a null status or a null flag to the paging branch. For
                // example, when status is null the paging branch runs.
                if (selection.status?.isPageConstructor == true) {
                    val constructor = selection.pageConstructor
                    // isNullOrEmpty covers both a null pageConstructor and a constructor with zero
                    // blocks.
                    if (constructor?.blocks.isNullOrEmpty()) {
                        effects.handle(ProductPageUpdate.ErrorUpdate(GenericError.UNKNOWN))
                    } else {
                        effects.handle(ProductPageUpdate.LoadingUpdate(false))
                        viewModelScope.launch {
                            // The blocks are non-empty here, so the elvis fallback only satisfies
                            // the type. The continuation is invoked with the launched coroutine's
                            // scope.
                            InitConstructorPageContinuation(constructor?.blocks ?: emptyList(), this@PageSelectionDetailViewModel, selection.id)(this)
                        }
                    }
                } else {
                    // The controller calls the lambda with a page and size. rxSingle turns the
                    // suspending NonConstructorPageLoader call into the Single that the controller
                    // consumes.
                    val controller = PagingController<ProductDomain>(
                        PagingConfig(),
                        { page, size -> rxSingle { NonConstructorPageLoader(this@PageSelectionDetailViewModel, selection, page, size)() } }
                    )
                    pagingController = controller
                    // The subscription is made before retryOrRefresh, so the first load's states
                    // also reach the store. It is registered with addDisposable.
                    addDisposable(controller.observeState().subscribe { paging ->
                        effects.handle(ProductPageUpdate.PagingUpdate(paging))
                    })
                    controller.retryOrRefresh()
                    // The overall loading flag is cleared once the first request is started. From
                    // then on, progress is reported through PagingUpdate.
                    effects.handle(ProductPageUpdate.LoadingUpdate(false))
                }
            }
        }
    }

    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        // The listener sees the event before the store is updated.
        eventListener?.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.OnFavoriteItemsUpdate -> {
                effects.handle(
                    ProductPageUpdate.ProductUpdate.FavoriteProductsUpdated(
                        singleEvent.newProducts
                    )
                )
            }
            is FavoriteUpdate.ProductBookmarkError -> {
                // A bookmark error reports inCart false here, while ProductBookmarkLoading reports
                // true. It then posts a link navigation carrying the HttpErrorMapper message.
                effects.handle(
                    ProductPageUpdate.ProductUpdate.ProductInCartChanged(
                        singleEvent.productId,
                        inCart = false
                    )
                )
                postNavigationEvents(ProductPageNavigation.NavigateToLink(HttpErrorMapper.toErrorMessage(singleEvent.error)))
            }

            is FavoriteUpdate.ProductBookmarkLoading -> {
                effects.handle(
                    ProductPageUpdate.ProductUpdate.ProductInCartChanged(
                        singleEvent.productId,
                        inCart = true
                    )
                )
            }
            is FavoriteUpdate.UserNotAuthorized -> {
                // This shows the no-auth sheet of type FAV. navToAuth or
                // handleNoAuthBottomSheetDismiss set it back to null.
                effects.handle(ProductPageUpdate.BottomSheetUpdate(NoAuthType.FAV))
            }

            is FavoriteUpdate.ProductBookmarkStateChanged -> {
                effects.handle(
                    ProductPageUpdate.ProductUpdate.ProductInFavoriteChanged(
                        singleEvent.productId,
                        inFavorite = singleEvent.newState
                    )
                )
            }
        }
    }

    
    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        // Same order as for favorite events: the listener is called first, then the store.
        eventListener?.handleViewEvent(singleEvent)
        when (singleEvent) {
            is ProductEvent.ProductStateChanged ->
                effects.handle(ProductPageUpdate.ProductUpdate.ProductStateUpdated(
                    singleEvent.productId,
                    singleEvent.newState
                ))
            is ProductEvent.BasketItemsUpdate ->
                effects.handle(ProductPageUpdate.ProductUpdate.ProductStatesUpdated(
                    singleEvent.products
                ))
            is ProductEvent.ErrorEvent -> {
                // ErrorEvent and TransferToReservations both set subscribed back to false after
                // ProductStateChanging has set it to true.
                effects.handle(ProductPageUpdate.ProductUpdate.ProductSubscribedChanged(
                        singleEvent.productId,
                        subscribed = false
                ))
                postNavigationEvents(ProductPageNavigation.NavigateToLink(HttpErrorMapper.toErrorMessage(singleEvent.error)))
            }
            is ProductEvent.ProductStateChanging ->
                effects.handle(ProductPageUpdate.ProductUpdate.ProductSubscribedChanged(
                    singleEvent.productId,
                    subscribed = true
                ))
            is ProductEvent.TransferToReservations -> {
                effects.handle(ProductPageUpdate.ProductUpdate.ProductSubscribedChanged(
                        singleEvent.productId,
                        subscribed = false
                ))
                postNavigationEvents(ProductPageNavigation.NavigateToReservationMap(singleEvent.reservationArgs))
            }
            // TransferToBasketRequested is matched without is because it is a single object, not a
            // class.
            ProductEvent.TransferToBasketRequested ->
                postNavigationEvents(ProductPageNavigation.NavigateToBasket)

            is ProductEvent.AttractionsChanged ->
                effects.handle(ProductPageUpdate.ProductUpdate.ProductsAttractionUpdated(
                    singleEvent.productsAttraction
                ))
            is ProductEvent.TransferToPreorder ->
                postNavigationEvents(ProductPageNavigation.NavigateToPreorder(
                    PreorderArgs(singleEvent.productId)
                ))
        }
    }

    fun getPageTitle(): String {
        // A null name gives an empty title.
        return effects.stateFlow.value.pageSelection.name ?: ""
    }
}
