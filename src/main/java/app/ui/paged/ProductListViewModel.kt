package app.ui.paged

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.customer.CustomerAttractionManager
import app.product5.ProductCache
import app.errors.ErrorMessages
import app.eventstrategy.EventStrategy
import app.favorites.state.FavoriteUpdate
import app.filters2.SharedFiltersManager
import library2.ProductsEffectReducer
import app.product5.ProductInteractor
import ui.productlist.ProductsListCallbacks
import productlist.ProductsPresenter
import app.products2.ProductsStateHolder
import app.user.UserInteractor
import basket.interactor.BasketInteractor
import library.LibraryNavigation
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs

class ProductListViewModel(
    val productRepository: ProductsStateHolder,
    val listStore: ProductsEffectReducer,
    val appAnalyticsManager: AnalyticsTracker,
    savedState: SavedStateHandle,
    sharedFiltersManager: SharedFiltersManager,
    productInteractor: ProductInteractor,
    basketInteractor: BasketInteractor,
    userInteractor: UserInteractor,
    customerAttractionManager: CustomerAttractionManager,
    cache: ProductCache,
) : ProductViewModel<LibraryNavigation>(
    savedState,
    cache,
    productInteractor,
    basketInteractor,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager,
) {
    /**
     * Read on each page load, so a change affects the next requested page only, not pages already
     * loaded.
     */
    var eventStrategy: EventStrategy = EventStrategy.NONE
    /**
     * Items are keyed and compared by id alone, so two products with the same id count as the same
     * item even when other fields differ. PagedUiLambda kind 0 supplies page loading.
     */
    val pagingController: ProductsPresenter = ProductsPresenter(
        sharedFiltersManager,
        ProductsListCallbacks { product: ProductDomain -> product.id },
        { oldItem: ProductDomain, newItem: ProductDomain -> oldItem.id == newItem.id },
        null,
        PagedUiLambda(this, 0),
    )

    /**
     * Base initialization runs first. Both subscriptions go through addDisposable, and state
     * changes are only observed after bindSubscriptions has run.
     */
    override fun onInitialize() {
        super.onInitialize()
        addDisposable(pagingController.bindSubscriptions())
        addDisposable(
            pagingController.stateChanges
                .subscribe { pagingState -> onPagingStateChanged(pagingState) }
        )
    }

    /**
     * Completing the relay ends the state stream for every subscriber.
     */
    override fun onDestroy() {
        pagingController.stateRelay.onComplete()
    }

    /**
     * The paging controller sees every favorite event before any navigation is posted, so list
     * items update first. An unauthorized user is sent back, and a bookmark error shows a
     * snackbar.
     */
    override fun handleFavoriteSingleEvent2(singleEvent: FavoriteUpdate) {
        pagingController.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.UserNotAuthorized -> {
                postNavigationEvents(LibraryNavigation.NavigateBack)
            }
            is FavoriteUpdate.ProductBookmarkError -> {
                postNavigationEvents(LibraryNavigation.ShowErrorSnackbar(ErrorMessages.toMessage(singleEvent.error)))
            }
            else -> Unit
        }
    }

    /**
     * Same order as favorites: the controller updates the list, then navigation is posted. Events
     * with no case here reach only the controller.
     */
    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        pagingController.handleViewEvent(singleEvent)
        when (singleEvent) {
            is ProductEvent.TransferToBasketRequested -> {
                postNavigationEvents(LibraryNavigation.NavigateHome)
            }
            is ProductEvent.ErrorEvent -> {
                postNavigationEvents(LibraryNavigation.ShowErrorSnackbar(ErrorMessages.toMessage(singleEvent.error)))
            }
            is ProductEvent.TransferToPreorder ->
                postNavigationEvents(LibraryNavigation.NavigateToPreorder(PreorderArgs(singleEvent.productId)))
            is ProductEvent.TransferToReservations -> {
                postNavigationEvents(
                    LibraryNavigation.NavigateReservations(
                        singleEvent.reservationArgs
                    )
                )
            }
            else -> Unit
        }
    }
}
