/*
 * Drives the similar-products screen. On creation it records the product ID from the navigation
 * arguments, loads the product detail if the store has none, and then loads that product's
 * recommendations into the store as paging state. Favorite, basket and navigation events from the
 * ProductViewModel base become ProductState events for SimilarProductsStore, with snackbars on
 * errors and slide transitions for navigation. All state goes through store.handle. The
 * asynchronous loads run in viewModelScope through the base execute helper, whose onResult
 * receives ResultState values.
 */
package similarproducts

import bottomnav.BasketDestination
import app.analytics.AnalyticsTracker
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.core2.ArgsBundleProvider
import app.di.PreorderAction
import app.di.ReservationsAction
import app.core2.ResultState
import app.errors.ParsedError
import app.favorites.state.FavoriteUpdate
import logging.Logger
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import app.navigation3.NavigationCommand
import app.navigation3.SnackbarEvent
import app.network.HttpErrorMapper
import app.product.state.ProductState
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.snackbar.SnackbarType
import app.ui.extensions.addSlideTransition
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import basket.interactor.BasketInteractor
import favorites.FavoriteProductsRepository
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.user.UserSessionRepository
import androidx.navigation.NavArgsLazy
import ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import app.di.ProductCardNavAction
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class SimilarProductsViewModel(
    val store: SimilarProductsStore,
    private val productRepository: ProductInteractor,
    appAnalyticsManager: AnalyticsTracker,
    savedState: SavedStateHandle,
    userInteractor: UserSessionRepository,
    basketInteractor: BasketInteractor,
    favoritesRepository: FavoriteProductsRepository,
    customerAttractionManager: ProductCache
) : ProductViewModel<Any>(
    savedStateHandle = savedState,
    productInteractor = productRepository,
    basketInteractor = basketInteractor,
    favoriteInteractor = favoritesRepository,
    userInteractor = userInteractor,
    appAnalyticsManager = appAnalyticsManager,
    customerAttractionManager = customerAttractionManager
) {
    /**
     * The arguments are read lazily from the bundle provider on first access. Because this
     * property is declared before init, it is already set when init uses it.
     */
    private val argsHolder = NavArgsLazy(SimilarProductsFragmentArgs::class, ArgsBundleProvider(this))

    /**
     * ProductSelected is sent before initProduct, so bkProductId is in the state before any load
     * starts.
     */
    init {
        store.handle(ProductState.ProductSelected(argsHolder.value.args.bkProductId))
        initProduct()
    }

    /**
     * Bookmark events become item-level store updates. The loading flag is set while a request
     * runs and cleared on error, and the final state comes from ProductBookmarkStateChanged.
     */
    override fun handleFavoriteSingleEvent(event: FavoriteUpdate) {
        when (event) {
            is FavoriteUpdate.OnFavoriteItemsUpdate -> {
                store.handle(ProductState.ProductStateUpdate.FavoritesUpdated(event.newProducts))
            }

            is FavoriteUpdate.ProductBookmarkError -> {
                // The item's bookmark loading flag is cleared before the error snackbar is shown,
                // so the item does not stay in its loading state.
                store.handle(ProductState.ProductStateUpdate.ProductFlagUpdated(event.productId, false))
                showSnackbar(
                    SnackbarEvent(
                        text = HttpErrorMapper.messageOf(event.error),
                        type = SnackbarType.ERROR
                    )
                )
            }

            is FavoriteUpdate.ProductBookmarkLoading -> {
                store.handle(ProductState.ProductStateUpdate.ProductFlagUpdated(event.productId, true))
            }

            is FavoriteUpdate.ProductBookmarkStateChanged -> {
                // The bookmark state is set to the new state for this product only.
                store.handle(ProductState.ProductStateUpdate.ProductSubscriptionUpdated(event.productId, event.newState))
            }

            is FavoriteUpdate.UserNotAuthorized -> {
                // This opens the auth dialog with the FAV type. navToAuth or
                // handleNoAuthBottomSheetDismiss later clear it.
                store.handle(ProductState.AuthRequired(NoAuthType.FAV))
            }
        }
    }

    /**
     * Basket and stock events use ProductStockUpdated as an action-loading flag: true while a
     * change runs, false on error or before navigating away.
     */
    override fun handleNavigationEvent(event: ProductEvent) {
        when (event) {
            is ProductEvent.ErrorEvent -> {
                store.handle(ProductState.ProductStateUpdate.ProductStockUpdated(event.productId, false))
                showSnackbar(
                    SnackbarEvent(
                        text = HttpErrorMapper.messageOf(event.error),
                        type = SnackbarType.ERROR
                    )
                )
            }

            is ProductEvent.ProductStateChanging -> {
                // The action loading flag is set to true for this product while its state changes.
                store.handle(ProductState.ProductStateUpdate.ProductStockUpdated(event.productId, true))
            }

            is ProductEvent.ProductStateChanged -> {
                // Only the matching item receives newState.
                store.handle(ProductState.ProductStateUpdate.ProductStateChanged(event.productId, event.newState))
            }

            is ProductEvent.BasketItemsUpdate -> {
                // Every item is re-evaluated against the new map; see the store's
                // ProductStatesUpdated branch.
                store.handle(ProductState.ProductStateUpdate.ProductStatesUpdated(event.products))
            }

            ProductEvent.TransferToBasketRequested -> {
                val dashboard = BasketDestination.dashboard
                // Switches tab through NavigationCommand.ToTab() with no arguments.
                sendNavigationEvent(NavigationCommand.ToTab())
            }

            is ProductEvent.TransferToPreorder -> {
                // Opens the preorder screen for this product with a slide transition.
                addSlideTransition(PreorderAction(PreorderArgs(event.productId)))
            }

            is ProductEvent.AttractionsChanged -> {
                // The store applies this through BasketLambda rather than by a bkId match.
                store.handle(ProductState.ProductStateUpdate.AttractionsUpdated(event.productsAttraction))
            }

            is ProductEvent.TransferToReservations -> {
                // The item's loading flag is cleared before leaving, so the list is not left in a
                // loading state on return.
                store.handle(
                    ProductState.ProductStateUpdate.ProductStockUpdated(
                        event.productId,
                        false
                    )
                )
                addSlideTransition(ReservationsAction(event.reservationArgs))
            }
        }
    }

    /**
     * The state is read before the coroutine starts. If a product is already present, the detail
     * load is skipped and only the recommendations are loaded.
     */
    fun initProduct() {
        val state = store.stateFlow.value
        viewModelScope.launch {
            if(state.product == null) {
                execute(block = {
                    productRepository.loadProductInfo(argsHolder.value.args.bkProductId)
                }, onResult = { detail ->
                    when (detail) {
                        is ResultState.Loading -> store.handle(ProductState.ShowInitLoading)
                        is ResultState.Success -> {
                            // ProductDetailLoaded must come before updateRecommendationProducts,
                            // because that method reads state.product from the store and does
                            // nothing while it is null.
                            store.handle(ProductState.ProductDetailLoaded(detail.data as ProductDetailStateful))
                            updateRecommendationProducts()
                        }
                        is ResultState.Error -> store.handle(ProductState.ErrorState(detail.error as ParsedError))
                    }
                })
            } else {
                // The recommendations are reloaded even though the detail was already present.
                updateRecommendationProducts()
            }
        }
    }

    /**
     * Delegates the favorite toggle to the base class.
     */
    fun onFavoriteClick(product: ProductCatalogStateful) = toggleFavoriteStateful(product)

    /**
     * Delegates the card action to the base class.
     */
    fun trackCardClick(product: ProductCatalogStateful) = onStatefulProductActionClicked(product)

    fun navToProductCard(product: ProductCatalogStateful) {
        // The product's bkId is converted with toInt for the card navigation action.
        addSlideTransition(ProductCardNavAction(product.bkId.toInt(), 0, null))
    }

    /** The no-authorization sheet is closed before the auth screen opens. */
    fun navToAuth() {
        store.handle(ProductState.AuthRequired(null))
        // Opens the auth screen through the global auth action.
        addSlideTransition(ActionOnlyNavDirections(R.id.action_global_auth))
    }

    /**
     * Sends the same null event as navToAuth but without navigating.
     */
    fun handleNoAuthBottomSheetDismiss() = store.handle(ProductState.AuthRequired(null))

    /**
     * A null product in the snapshot means no request is launched. Recommendations are requested
     * by chgId, not bkId.
     */
    fun updateRecommendationProducts() {
        val state = store.stateFlow.value
        state.product?.also { details ->
            viewModelScope.launch {
                execute(block = {
                    productRepository.loadProductRecommendations(details.chgId)
                }, onResult = { mapState ->
                    // Loading is dispatched as Idle, an empty result as Empty, and a non-empty
                    // result as Content.
                    if (mapState is ResultState.Loading) {
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.Idle))
                    }
                    if (mapState is ResultState.Success) {
                        // Success is cast to a list of ProductCatalogStateful without checking.
                        val products = mapState.value as List<ProductCatalogStateful>
                        if (products.isEmpty()) {
                            store.handle(ProductState.ProductsPagingLoaded(PagingState.Empty))
                        } else {
                            store.handle(ProductState.ProductsPagingLoaded(PagingState.Content(products)))
                        }
                        // Analytics are sent after the store update and for empty results too.
                        // They use a fixed list label, and the pdp value is read again from the
                        // store at this point.
                        AnalyticsTracker.trackProductList(
                            appAnalyticsManager, products, "Похожие", null, null,
                            /* pdp = */ store.stateFlow.value.product?.chgId
                        )
                    }
                    if (mapState is ResultState.Failure) {
                        // The failure's throwable is cast to ParsedError, logged, and stored as
                        // InitialError paging, so the list shows its error slot instead of items.
                        val error = mapState.throwable as ParsedError
                        Logger.broadcaster.error(error)
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.InitialError(error)))
                    }
                })
            }
        }
    }
}
