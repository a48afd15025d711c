/*
 * Drives a paged list of the user's favorite products: a Paginator fetches pages from the
 * repository, and each state it emits becomes either an unauthorized or a content screen state
 * sent to the router. Login is rechecked on start and on every auth change, and the guest flag
 * from the previous check decides whether to load the first page or refresh. UI and list events
 * change single products by dispatching effects to the paginator, or send one-off commands for
 * errors and navigation. The flags wasGuest and needsRefresh are shared between the state
 * subscription, the paginator callbacks and the auth handler.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import analytics.AppAnalyticsManager

import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle

import attraction.AttractionEventBus
import attraction.CustomerAttractionManager

import cart.CartManager

import favoriteaction.FavoriteAction

import favoritesdata.FavoriteRepository

import featureflags.FeatureFlagsManager

import listeffects.RemoveItemEffect
import listeffects.UpdateItemsEffect

import pagestate.PageState

import paging.Paginator
import paging.PagingCallbacks

import product.Product

import productlist.AttractionsEffect
import productlist.ProductListEvent
import productlist.ProductListViewModel

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

import user.UserInteractor

internal class FavoriteViewModel(
    savedState: SavedStateHandle,
    private val router: FavoriteRouter,
    private val repository: FavoriteRepository,
    private val userInteractor: UserInteractor,
    private val appAnalyticsManager: AppAnalyticsManager,
    private val featureFlagsManager: FeatureFlagsManager,
    cartManager: CartManager,
    customerAttractionManager: CustomerAttractionManager,
    eventBus: AttractionEventBus,
) : ProductListViewModel<FavoriteCommand>(
        savedState,
        eventBus,
        cartManager,
        repository,
        userInteractor,
        appAnalyticsManager,
        customerAttractionManager,
    ) {
        /**
         * Starts true, so the first check that finds a logged-in user counts as a fresh login and
         * loads the first page instead of refreshing.
         */
        private var wasGuest: Boolean = true

        /**
         * Set by the paginator callbacks after each page load or refresh, and cleared by the state
         * subscription, so favorite IDs are saved once per fetch rather than on every local item
         * update.
         */
        private var needsRefresh: Boolean = false

        /**
         * Each page request also reports the response to analytics, but only when the request
         * succeeds.
         */
        private val store =
            Paginator<Product>(
                pager =
                    { page, pageSize ->
                        repository
                            .getFavoriteProducts(page, pageSize)
                            .doOnSuccess { response -> appAnalyticsManager.trackFavoritesPage(response) }
                    },
                callbacks =
                    PagingCallbacks(
                        onFirstPageLoaded = { needsRefresh = true },
                        onNextPageLoaded = { needsRefresh = true },
                        onRefreshed = { needsRefresh = true },
                    ),
            )

        /**
         * On each start of the screen, a user who was already logged in gets a refresh of the
         * list, while a user who has just logged in gets a load from the first page.
         */
        override fun onStart() {
            handleAuthState(
                onAuthorized = { store.loadFirstPage() },
                onAlreadyAuthorized = { store.refresh() },
            )
        }

        override fun onFirstAttach() {
            super.onFirstAttach()
            // Every paginator state passes through here, so the guest check runs on each emission
            // and a logout replaces any content with the unauthorized state.
            store.observeState().subscribe { state ->
                val isGuest = userInteractor.isGuest()
                val resultState =
                    if (isGuest) {
                        FavoriteState.Unauthorized
                    } else {
                        if (needsRefresh) {
                            needsRefresh = false
                            // Only a loaded first page updates the stored IDs, and items whose
                            // favorite toggle is still pending are left out. For example, with A
                            // favorite, B favorite but in progress, and C not favorite, the saved
                            // set is {A}.
                            if (state is PageState.Loaded && state.isFirstPage) {
                                repository.saveFavoriteIds(
                                    state.items
                                        .filter { it.isFavorite && !it.isFavoriteInProgress }
                                        .map { it.id }
                                        .toSet(),
                                )
                            }
                        }
                        FavoriteState.Content(state)
                    }
                router.showState(resultState)
                // Also written here, so the next handleAuthState call compares against the guest
                // status seen at the last emission.
                wasGuest = isGuest
            }.autoDispose()
            // Each auth change reruns the same decision as onStart, so a login loads the first
            // page and a logout shows the unauthorized state.
            userInteractor.observeAuthChanges()
                .subscribe {
                    handleAuthState(
                        onAuthorized = { store.loadFirstPage() },
                        onAlreadyAuthorized = { store.refresh() },
                    )
                }.autoDispose()
        }

        override fun handleUiEvent(singleEvent: FavoriteAction) {
            when (singleEvent) {
                is FavoriteAction.Started -> {
                    singleEvent.product.updateProduct { withFavoriteInProgress(true) }
                }

                is FavoriteAction.Failed -> {
                    singleEvent.product.updateProduct { withFavoriteInProgress(false) }
                    sendCommands(FavoriteCommand.ShowError(a0_2.a0(singleEvent.error)))
                }

                is FavoriteAction.Succeeded -> {
                    // Inside the update, the receiver is the stored item and `it` is the product
                    // carried by the event, so the stored item takes the event's favorite flag.
                    singleEvent.product.updateProduct { withFavorite(it.isFavorite) }
                }

                is FavoriteAction.Removed -> {
                    // Removal drops the product from the loaded list instead of only clearing its
                    // flag.
                    store.dispatch(RemoveItemEffect(singleEvent.product))
                }

                is FavoriteAction.AuthRequired -> {
                    singleEvent.product.updateProduct { withFavoriteInProgress(false) }
                    router.showState(FavoriteState.Unauthorized)
                }
            }
        }

        override fun handleEvent(singleEvent: ProductListEvent) {
            when (singleEvent) {
                is ProductListEvent.AddToCartStarted -> {
                    singleEvent.product.updateProduct {
                        withCartProgress(true)
                    }
                }

                is ProductListEvent.AddToCartSucceeded -> {
                    singleEvent.product.updateProduct {
                        // As with favorites, the stored item keeps its other fields and takes only
                        // the event product's cart state.
                        withCartState(it.cartState)
                    }
                }

                is ProductListEvent.CartStateChanged -> {
                    // The reducer is applied to each stored item that corresponds to one of the
                    // given products, and only the cart state is copied from the new product.
                    store.dispatch(
                        UpdateItemsEffect(
                            reducer = { prev, new -> prev.withCartState(new.cartState) },
                            list = singleEvent.products,
                        ),
                    )
                }

                is ProductListEvent.AddToCartFailed -> {
                    singleEvent.product.updateProduct {
                        withCartProgress(false)
                    }
                    // A failed add clears the spinner before the error is shown, so the button is
                    // not left in progress.
                    sendCommands(FavoriteCommand.ShowError(a0_2.a0(singleEvent.error)))
                }

                is ProductListEvent.OpenCartClicked -> {
                    sendCommands(FavoriteCommand.OpenCart)
                }

                is ProductListEvent.PreorderClicked -> {
                    sendCommands(FavoriteCommand.OpenPreorder(PreorderArgs(PreorderProduct.from(singleEvent.product))))
                }

                is ProductListEvent.AttractionsReceived -> {
                    store.dispatch(AttractionsEffect(singleEvent.attractions))
                }

                is ProductListEvent.AuthRequired -> {
                    singleEvent.product.updateProduct {
                        withCartProgress(false)
                    }
                    router.showState(FavoriteState.Unauthorized)
                }

                is ProductListEvent.ReservationRequested -> {
                    singleEvent.product.updateProduct {
                        withCartProgress(false)
                    }
                    // The feature flag picks between two reservation map commands, which receive
                    // the same args.
                    if (featureFlagsManager.isEnabled("map_v2_enabled_Android")) {
                        sendCommands(FavoriteCommand.OpenReservationMapV2(singleEvent.args))
                    } else {
                        sendCommands(FavoriteCommand.OpenReservationMap(singleEvent.args))
                    }
                }
            }
        }

        /**
         * Wraps one product in a single-element UpdateItemsEffect, so every per-item change in
         * this class goes through the paginator's dispatch rather than through a direct edit of
         * its list.
         */
        fun Product.updateProduct(update: Product.(Product) -> Product) {
            val item = this
            val list = listOf(item)
            store.dispatch(UpdateItemsEffect(update, list))
        }

        // Guests see the unauthorized state; otherwise the first page is loaded right after login
        // and the list is refreshed on later calls.
        fun handleAuthState(
            onAuthorized: () -> Unit,
            onAlreadyAuthorized: () -> Unit,
        ) {
            // Guests get the unauthorized state and neither callback. A user who was a guest at
            // the last check counts as just authorized.
            val isGuest = userInteractor.isGuest()
            if (isGuest) {
                router.showState(FavoriteState.Unauthorized)
            } else {
                if (wasGuest) {
                    onAuthorized()
                } else {
                    onAlreadyAuthorized()
                }
            }
            // Updated after every call, so two calls in a row by the same logged-in user lead to a
            // refresh the second time.
            wasGuest = isGuest
        }

        override fun onCleared() {
            super.onCleared()
            // After the base class cleanup, the paginator's own disposable is released.
            store.disposable.dispose()
        }
    }
