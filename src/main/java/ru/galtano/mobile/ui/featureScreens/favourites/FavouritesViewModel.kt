package ru.galtano.mobile.ui.featureScreens.favourites

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import attractions.setProductAttractions
import basket.interactor.BasketInteractor
import app.favorites.state.FavoriteUpdate
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.network.HttpErrorMapper
import favorites.FavoriteProductsRepository
import paging2.PagingState
import paging.PagingCallback
import paging.PagingController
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
    private val reducer: FavouritesReducer,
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
    private var wasLoggedIn: Boolean = true
    /**
     * The first successful page sets wasLoggedIn to whether it held any items. Initial errors and
     * the initial loading start go straight to the reducer; later page states arrive through
     * observeState.
     */
    private val paginator = PagingController<ProductDomain>(
        pageFetcher = ::loadFavorites,
        callbacks = PagingCallback(
            onInitialSuccess = { wasLoggedIn = it.isNotEmpty() },
            onInitialError = { reducer.reduce(FavouritesEffect.ReceiveFavoritesError(it)) },
            onInitialLoading = { reducer.reduce(FavouritesEffect.StartLoadingEffect) }
        )
    )

    override fun onInitialize() {
        val isLogged = !userInteractor.isAnonymous()

        when {
            isLogged.not() -> {
                reducer.reduce(
                    FavouritesEffect.ResetFavoritesEffect
                )
            }

            // wasLoggedIn is true here when the last check was anonymous, the first page was
            // non-empty, or the last authorization emission was true. In that case the list is
            // reset; otherwise it is refreshed.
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

        // Both subscriptions go to addDisposable. The paginator's own disposables are released
        // separately in onCleared.
        paginator
            .observeState()
            .subscribe(::observeFavoritesState)
            .let(::addDisposable)

        userInteractor
            .observeAuthorized()
            .subscribe(::observeAuthorization)
            .let(::addDisposable)
    }

    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkError -> {
                // The product is reset before the error is shown, so its card does not keep the
                // loading state set by ProductBookmarkLoading.
                updateProduct(singleEvent.productId) { reset() }
                ShowErrorSnackbar(message = HttpErrorMapper.messageOf(singleEvent.error))
                    .let(::postSingleEvents)
            }

            is FavoriteUpdate.OnFavoriteItemsUpdate -> {
                paginator.updateItems { items, _ ->
                    items.map(singleEvent::updateFavoriteItems)
                }
            }

            is FavoriteUpdate.ProductBookmarkLoading -> updateProduct(singleEvent.productId) { setLoading() }

            is FavoriteUpdate.ProductBookmarkStateChanged ->
                updateProduct(singleEvent.productId) { setAddedBookmark(singleEvent) }

            is FavoriteUpdate.UserNotAuthorized -> {
                // Besides marking the product as loading, the whole screen falls back to the reset
                // (signed-out) state.
                updateProduct(singleEvent.productId) { setLoading() }
                reducer.reduce(
                    FavouritesEffect.ResetFavoritesEffect
                )
            }
        }
    }

    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        when (singleEvent) {
            is ProductEvent.ErrorEvent -> {
                updateProduct(singleEvent.productId) { reset() }
                ShowErrorSnackbar(message = HttpErrorMapper.messageOf(singleEvent.error))
                    .let(::postSingleEvents)
            }

            is ProductEvent.ProductStateChanged -> updateProduct(singleEvent.productId) {
                setAddedBasket(singleEvent)
            }

            is ProductEvent.ProductStateChanging -> updateProduct(singleEvent.productId) { setLoading() }

            is ProductEvent.TransferToBasketRequested -> OpenBasket
                .let(::postSingleEvents)

            is ProductEvent.TransferToPreorder -> NavigatePreorder(
                args = PreorderArgs(productId = singleEvent.productId)
            ).let(::postSingleEvents)

            is ProductEvent.TransferToReservations -> {
                updateProduct(singleEvent.productId) { setAddedReserve() }
                NavigateReservations(
                    args = singleEvent.reservationArgs
                ).let(::postSingleEvents)
            }

            is ProductEvent.AttractionsChanged -> {
                paginator.setProductAttractions(
                    attractionList = singleEvent.productsAttraction
                )
            }

            is ProductEvent.BasketItemsUpdate -> {
                paginator.updateItems(
                    transform = singleEvent.updateBasketItems()
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // These are the paginator's internal disposables, which are not covered by addDisposable.
        paginator.disposables.dispose()
    }

    /**
     * Every item with a matching productId is replaced, including duplicates. If none matches, the
     * items are mapped unchanged. The page argument of updateItems is ignored.
     */
    private fun updateProduct(productId: String, action: ProductDomain.() -> ProductDomain) =
        paginator.updateItems { items, _ ->
            items.map { item ->
                if (item.productId == productId) {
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

    private fun observeAuthorization(isLogged: Boolean) {
        // A login only records the flag here. The reload happens on the next onInitialize. A
        // logout resets the list at once.
        wasLoggedIn = isLogged
        if (isLogged.not()) {
            paginator.reset()
        }
    }

    private suspend fun loadFavorites(offset: Int): Page<ProductDomain> {
        // The offset comes from the paginator and is passed through unchanged.
        return favoriteProductsRepository.getFavorites(offset = offset)
    }

}
