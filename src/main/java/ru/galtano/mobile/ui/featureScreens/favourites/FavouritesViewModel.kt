/*
 * Runs the favourites list. A PagingController fetches pages from FavoriteProductsRepository, and
 * each state it emits goes to FavouritesReducer as FavoritePagingStateUpdated. Favourite and
 * product events from the ProductViewModel base change the loaded items in place through
 * paginator.updateItems; navigation and errors are posted as FavouritesNavigation single events.
 * wasLoggedIn is shared by onInitialize, the callback for a successful first page and the
 * authorization subscription, and it decides whether a start resets or refreshes the pager. The
 * subscriptions are made in markCleared, and onCleared disposes the paginator's disposables.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import basket.interactor.BasketInteractor
import app.favorites.state.FavoriteUpdate
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.network.HttpErrorMapper
import favorites.FavoriteProductsRepository
import paging2.PagingState
import paging.PagingCallback
import paging.PagingController
import paging2.PagingRequestResult
import io.reactivex.Single
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesNavigation.NavigatePreorder
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesNavigation.NavigateReservations
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesNavigation.OpenBasket
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesNavigation.ShowErrorSnackbar
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.user.UserSessionRepository

internal class FavouritesViewModel(
    savedState: SavedStateHandle,
    val reducer: FavouritesReducer,
    private val favoriteProductsRepository: FavoriteProductsRepository,
    userInteractor: UserSessionRepository,
    appAnalyticsManager: AnalyticsTracker,
    basketInteractor: BasketInteractor,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor
) : ProductViewModel<FavouritesNavigation>(
    savedState,
    productInteractor,
    basketInteractor,
    favoriteProductsRepository,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
) {
    var isLoading: Boolean = false
    /**
     * Starts as true, so the first onInitialize of a signed-in user resets the pager. It is later
     * set from whether the first page had items, from each authorization value and at the end of
     * onInitialize.
     */
    private var wasLoggedIn: Boolean = true
    /**
     * Pages load through loadFavorites. The callbacks are only for the first page: loading and
     * errors go to the reducer, and success records whether any favourites came back.
     */
    private val paginator = PagingController<ProductDomain>(
        pageFetcher = ::loadFavorites,
        callbacks = PagingCallback(
            onInitialSuccess = { wasLoggedIn = it.isNotEmpty() },
            onInitialError = { reducer.reduce(FavouritesEffect.ReceiveFavoritesError(it)) },
            onInitialLoading = { reducer.reduce(FavouritesEffect.StartLoadingEffect) }
        )
    )

    /**
     * Signed in with wasLoggedIn true, this calls reset(); signed in with wasLoggedIn false, it
     * calls refresh(); anonymous, it only sends ResetFavoritesEffect. At the end the flag becomes
     * false for a signed-in user, so their next call refreshes unless something sets the flag to
     * true in between.
     */
    override fun onInitialize() {
        val isLogged = !userInteractor.isAnonymous()

        when {
            isLogged.not() -> {
                reducer.reduce(
                    FavouritesEffect.ResetFavoritesEffect
                )
            }

            isLogged && wasLoggedIn -> {
                paginator.reset()
            }

            else -> paginator.refresh()
        }
        // keeps the anonymous flag of this check, so a later login reloads the list
        wasLoggedIn = isLogged.not()
    }

    override fun markCleared() {
        super.markCleared()

        // Each paging state goes to the reducer; the subscription is registered through
        // addDisposable.
        paginator
            .observeState()
            .subscribe(::observeFavoritesState)
            .let(::addDisposable)

        // Each authorization value updates wasLoggedIn; when the user signs out, the pager is also
        // reset.
        userInteractor
            .observeAuthorized()
            .subscribe(::observeAuthorization)
            .let(::addDisposable)
    }

    /**
     * Keeps the bookmark flags of loaded items in step with favourite updates. An error clears the
     * item's loading flag and shows a snackbar with the mapped HTTP message.
     */
    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkError -> {
                updateProduct(singleEvent.productId) { changeBookmarkLoading(false) }
                ShowErrorSnackbar(message = HttpErrorMapper.messageOf(singleEvent.error))
                    .let { postSingleEvents(it) }
            }

            is FavoriteUpdate.OnFavoriteItemsUpdate -> {
                // Sets every item's bookmark flag from newProducts: an item counts as bookmarked
                // only if its bkId is there, so missing items are unmarked, not removed.
                paginator.updateItems { items ->
                    items.map { it.changeBookmarkState(it.bkId in singleEvent.newProducts) }
                }
            }

            is FavoriteUpdate.ProductBookmarkLoading -> updateProduct(singleEvent.productId) { changeBookmarkLoading(true) }

            is FavoriteUpdate.ProductBookmarkStateChanged ->
                updateProduct(singleEvent.productId) { changeBookmarkState(singleEvent.newState) }

            is FavoriteUpdate.UserNotAuthorized -> {
                updateProduct(singleEvent.productId) { changeBookmarkLoading(true) }
                reducer.reduce(
                    FavouritesEffect.ResetFavoritesEffect
                )
            }
        }
    }

    /**
     * Turns product-action events into item updates or navigation; on an error or a move to
     * reservations, the item's action loading flag is cleared first.
     */
    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        when (singleEvent) {
            is ProductEvent.ErrorEvent -> {
                updateProduct(singleEvent.productId) { changeProductActionLoading(false) }
                ShowErrorSnackbar(message = HttpErrorMapper.messageOf(singleEvent.error))
                    .let { postSingleEvents(it) }
            }

            is ProductEvent.ProductStateChanged -> updateProduct(singleEvent.productId) {
                changeProductState(singleEvent.newState)
            }

            is ProductEvent.ProductStateChanging -> updateProduct(singleEvent.productId) { changeProductActionLoading(true) }

            is ProductEvent.TransferToBasketRequested -> OpenBasket
                .let { postSingleEvents(it) }

            is ProductEvent.TransferToPreorder -> NavigatePreorder(
                args = PreorderArgs(productId = singleEvent.productId)
            ).let { postSingleEvents(it) }

            is ProductEvent.TransferToReservations -> {
                updateProduct(singleEvent.productId) { changeProductActionLoading(false) }
                NavigateReservations(
                    args = singleEvent.reservationArgs
                ).let { postSingleEvents(it) }
            }

            is ProductEvent.AttractionsChanged -> {
                // For each item, the first pair whose first value equals its bkId gives the new
                // attraction; items without a match stay as they are.
                paginator.updateItems { items ->
                    items.map { item ->
                        singleEvent.productsAttraction.firstOrNull { it.first == item.bkId }
                            ?.let { item.updateCustomerAttraction(it.second) } ?: item
                    }
                }
            }

            is ProductEvent.BasketItemsUpdate -> {
                // Each item gets the entry of products stored under its bkId.
                paginator.updateItems { items ->
                    items.map { it.changeProductState(singleEvent.products[it.bkId]) }
                }
            }
        }
    }

    /** Retries a failed load: the first page without content, else the next page. */
    fun retry() = paginator.retryOrRefresh()

    /** Loads the next page once the list is scrolled to its end. */
    fun downloadMore() = paginator.retryOrRefresh()

    /**
     * Back navigation is posted as a single event, not handled here.
     */
    fun onBackClicked() = postSingleEvents(FavouritesNavigation.NavigateBack)

    override fun onCleared() {
        super.onCleared()
        paginator.disposables.dispose()
    }

    /**
     * Every item with a matching productId is replaced, including duplicates. If none matches, the
     * items are mapped unchanged.
     */
    private fun updateProduct(productId: String, action: ProductDomain.() -> ProductDomain) =
        paginator.updateItems { items ->
            items.map { item ->
                if (item.bkId == productId) {
                    action(item)
                } else {
                    item
                }
            }
        }

    private fun observeFavoritesState(state: PagingState<ProductDomain>) {
        reducer.reduce(
            FavouritesEffect.FavoritePagingStateUpdated(state)
        )
    }

    /**
     * The value is stored even when the user is signed in, so after sign-in the next onInitialize
     * resets the pager instead of refreshing it.
     */
    private fun observeAuthorization(isLogged: Boolean) {
        wasLoggedIn = isLogged
        if (isLogged.not()) {
            paginator.reset()
        }
    }

    private fun loadFavorites(page: Int, size: Int): Single<PagingRequestResult<ProductDomain>> {
        // The page and its size come from the paginator and are passed through unchanged.
        return favoriteProductsRepository.getFavorites(page, size)
    }

}
