package ru.galtano.mobile.ui.featureScreens.promodetail

import app.analytics.AnalyticsTracker
import app.core2.navArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import basket.interactor.BasketInteractor
import app.favorites.state.FavoriteUpdate
import ui.productlist.ProductsListCallbacks
import app.products3.FavoriteProductActions
import favorites.FavoriteProductsRepository
import app.filters2.SharedFiltersManager
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import product.ProductStateHolder
import product.ProductEffect
import app.network.HttpErrorMapper
import productlist.ProductsPresenter
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import promo.detail.PromoDetailArgs
import promo.detail.PromoDetailLoadCoroutine
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.user.UserSessionRepository

class PromoDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val favoriteProductActions: FavoriteProductActions,
    private val analyticsManager3: AnalyticsTracker,
    private val router: ProductStateHolder,
    sharedFiltersManager: SharedFiltersManager,
    productsListCallbacks: BasketInteractor,
    favoriteProductsRepository: FavoriteProductsRepository,
    userInteractor: UserSessionRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
) : ProductViewModel<PromoDetailNavigation>(
    savedStateHandle = savedStateHandle,
    productInteractor = productInteractor,
    basketInteractor = productsListCallbacks,
    userInteractor = userInteractor,
    customerAttractionManager = customerAttractionManager,
    appAnalyticsManager = analyticsManager3,
    favoriteInteractor = favoriteProductsRepository,
) {

    internal var promoId: String? = null
    private val sharedFiltersViewModel by navArgs<PromoDetailArgs>()

    /**
     * Cart callbacks and errors from the presenter become single events. Its navigation events
     * come back through handleNavigationEvent.
     */
    private val promoDetailDelegate = ProductsPresenter(
        sharedFiltersManager = sharedFiltersManager,
        productsListCallbacks = ProductsListCallbacks(cartItemCallBacks = {
            this.postSingleEvents(it)
        }),
        navigationCallbacks = { handleNavigationEvent(it) },
        consumeError = { postSingleEvents(it) },
    )

    override fun onInitialize() {
        viewModelScope.launch {
            PromoDetailLoadCoroutine()
        }
    }

    override fun markCleared() {
        super.markCleared()
        addDisposable(promoDetailDelegate.bindSubscriptions())
        // Only these three fields come from the presenter state. copy keeps the rest of the screen
        // state. canSetNotify simply follows isAuthorized.
        addDisposable(promoDetailDelegate.stateRelay.subscribe(Consumer {
            postState { s ->
                s.copy(
                    filtersBadge = it.filtersBadge,
                    canSetNotify = it.isAuthorized,
                    isAuthorized = it.isAuthorized
                )
            }
        }))
    }

    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        // The presenter sees every favorite event first. Only bookmark errors and unauthorized
        // attempts get extra handling here.
        promoDetailDelegate.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkError -> {
                postSingleEvents(PromoDetailNavigation.ErrorMessage(HttpErrorMapper.messageOf(singleEvent.error)))
            }

            is FavoriteUpdate.UserNotAuthorized -> {
                // An unauthorized bookmark attempt goes to the router as a favorites auth prompt,
                // not as a single event.
                router.handleEffect(ProductEffect.ChangeBookmarkAuthVisibility(NoAuthType.FAV))
            }

            else -> {}
        }
    }

    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        // The presenter handles every view event before the screen-level mapping below. Events not
        // listed post nothing.
        promoDetailDelegate.handleViewEvent(singleEvent)
        when (singleEvent) {
            is ProductEvent.ErrorEvent -> {
                postSingleEvents(PromoDetailNavigation.ErrorMessage(HttpErrorMapper.messageOf(singleEvent.error)))
            }

            is ProductEvent.TransferToBasketRequested -> {
                // A basket transfer request opens the catalog screen.
                postSingleEvents(PromoDetailNavigation.NavOnCatalog)
            }

            is ProductEvent.TransferToPreorder -> postSingleEvents(
                PromoDetailNavigation.NavOnPreorder(
                    PreorderArgs(
                        singleEvent.productId
                    )
                )
            )

            is ProductEvent.TransferToReservations -> postSingleEvents(
                PromoDetailNavigation.NavigateReservations(singleEvent.reservationArgs)
            )

            else -> {}

        }
    }
}
