/*
 * Loads the event named by the saved arguments as soon as the view model is created and reloads it
 * on retry. The load runs through the inherited execute, and each result is handed to
 * ProductLambdas with a fixed case number. The base class reports bookmark and product-action
 * outcomes through the two overrides. These map each outcome to a ProductEvent for eventSink, the
 * one state holder the screen reads through store, or to a one-off navigation, and show a snackbar
 * on errors. A per-product "changing" flag is set while an action runs and cleared on success, on
 * failure, or before leaving for reservations.
 */
package app.event.page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.callbacks3.ProductViewModel
import app.event.ProductSearchInteractor
import app.eventpage.ProductEvent
import app.eventpage.ProductNavigation
import app.favorites.state.FavoriteUpdate
import app.handlers.ProductEventHandler
import app.model.ProductLambdas
import app.navigation3.SnackbarEvent
import app.network.HttpErrorMapper
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.snackbar.SnackbarType
import app.user.UserSessionRepository
import basket.interactor.BasketInteractor
import favorites.FavoriteProductsRepository
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.event.page.feature.model.EventPageArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.callbacks3.ProductEvent as ProductActionEvent

/**
 * The event page: loads the event named by its arguments into [eventSink] and turns the results
 * of the listed products' actions into store events and navigation.
 */
class EventPageViewModel(
    val eventSink: ProductEventHandler,
    private val productSearchInteractor: ProductSearchInteractor,
    appAnalyticsManager: AnalyticsTracker,
    savedState: SavedStateHandle,
    userInteractor: UserSessionRepository,
    basketInteractor: BasketInteractor,
    favoritesRepository: FavoriteProductsRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
) : ProductViewModel<ProductNavigation>(
    savedStateHandle = savedState,
    productInteractor = productInteractor,
    basketInteractor = basketInteractor,
    favoriteInteractor = favoritesRepository,
    userInteractor = userInteractor,
    appAnalyticsManager = appAnalyticsManager,
    customerAttractionManager = customerAttractionManager,
) {
    /** The screen collects the page state from here. */
    val store: ProductEventHandler get() = eventSink

    /** EventDetailNavAction puts the arguments under "data". */
    private val args: EventPageArgs = savedState.get<EventPageArgs>("data")!!

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so args is already
     * read when this first load starts.
     */
    init {
        loadEvent()
    }

    /** Loading, failure and the loaded event go to the store through ProductLambdas. */
    fun loadEvent() {
        // The load lives in viewModelScope. Every result execute reports goes to a ProductLambdas
        // built anew for this view model with EVENT_LOAD_RESULT.
        viewModelScope.launch {
            execute(onResult = { ProductLambdas(this@EventPageViewModel, EVENT_LOAD_RESULT)(it) }, block = {
                productSearchInteractor.loadProducts(args.code)
            })
        }
    }

    /**
     * Retry runs the same load with the same event code from args.
     */
    fun onRefreshClick() = loadEvent()

    /**
     * Back is posted as a one-off navigation event rather than stored as state.
     */
    fun onBackClick() = postSingleEvents(ProductNavigation.NavBack)

    /** The no-authorization sheet is closed before the auth screen opens. */
    fun navToAuth() {
        eventSink.handle(ProductEvent.UpdateNoAuthBtmSheetStatus(null))
        postSingleEvents(ProductNavigation.NavigateToAuth)
    }

    /**
     * A null type hides the sign-in sheet; a type such as NoAuthType.FAV, set below for an
     * unauthorized bookmark, shows it.
     */
    fun handleNoAuthBottomSheetDismiss() = eventSink.handle(ProductEvent.UpdateNoAuthBtmSheetStatus(null))

    /**
     * Bookmark outcomes map one to one onto store events: the whole favourites list, a per-product
     * loading flag, a new bookmark state, an error, or a missing sign-in.
     */
    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        when (singleEvent) {
            is FavoriteUpdate.OnFavoriteItemsUpdate ->
                eventSink.handle(ProductEvent.ProductsBookmarkStateUpdated(singleEvent.newProducts))

            is FavoriteUpdate.ProductBookmarkLoading ->
                eventSink.handle(ProductEvent.ProductBookmarkStateChanging(singleEvent.productId, true))

            is FavoriteUpdate.ProductBookmarkStateChanged ->
                eventSink.handle(ProductEvent.ProductBookmarkStateUpdated(singleEvent.productId, singleEvent.newState))

            is FavoriteUpdate.ProductBookmarkError -> {
                // The loading flag is cleared before the snackbar so the bookmark stops spinning
                // even though its state did not change; the message comes from
                // HttpErrorMapper.messageOf.
                eventSink.handle(ProductEvent.ProductBookmarkStateChanging(singleEvent.productId, false))
                showSnackbar(SnackbarEvent(text = HttpErrorMapper.messageOf(singleEvent.error), type = SnackbarType.ERROR))
            }

            is FavoriteUpdate.UserNotAuthorized ->
                eventSink.handle(ProductEvent.UpdateNoAuthBtmSheetStatus(NoAuthType.FAV))
        }
    }

    /**
     * Product-action outcomes follow the same pattern as bookmarks: ProductStateChanging sets the
     * product's flag to true, and ProductStateChanged replaces its state. An error or a move to
     * reservations sets the flag back to false.
     */
    override fun handleNavigationEvent(navEvent: ProductActionEvent) {
        when (navEvent) {
            is ProductActionEvent.ErrorEvent -> {
                // A failed action clears only the flag; the product keeps the state it had, and
                // the mapped error text is shown.
                eventSink.handle(ProductEvent.ProductStateChanging(navEvent.productId, false))
                showSnackbar(SnackbarEvent(text = HttpErrorMapper.messageOf(navEvent.error), type = SnackbarType.ERROR))
            }

            is ProductActionEvent.BasketItemsUpdate ->
                eventSink.handle(ProductEvent.ProductsStatesUpdated(navEvent.products))

            // Products without an attraction keep the one they have.
            is ProductActionEvent.AttractionsChanged -> eventSink.handle(
                ProductEvent.ProductStateAttractionUpdate(
                    navEvent.productsAttraction.mapNotNull { (id, attraction) -> attraction?.let { id to it } }
                )
            )

            is ProductActionEvent.ProductStateChanged ->
                eventSink.handle(ProductEvent.ProductStateUpdated(navEvent.productId, navEvent.newState))

            is ProductActionEvent.ProductStateChanging ->
                eventSink.handle(ProductEvent.ProductStateChanging(navEvent.productId, true))

            // Going to the basket changes nothing in the store.
            ProductActionEvent.TransferToBasketRequested -> postSingleEvents(ProductNavigation.NavigateToBasket)

            is ProductActionEvent.TransferToPreorder ->
                postSingleEvents(ProductNavigation.NavigateToPreorder(PreorderArgs(navEvent.productId)))

            is ProductActionEvent.TransferToReservations -> {
                // The flag is cleared before leaving, so the product is not left showing progress
                // when the user comes back from the reservation map.
                eventSink.handle(ProductEvent.ProductStateChanging(navEvent.productId, false))
                postSingleEvents(ProductNavigation.NavigateToReservationMap(navEvent.reservationArgs))
            }
        }
    }

    private companion object {
        /** ProductLambdas' case for the event load result (its last, default branch). */
        const val EVENT_LOAD_RESULT = 16
    }
}
