/*
 * Shared base for product screens that turns product button taps and favorite toggles into
 * repository calls, analytics and events. Outcomes are pushed as ProductEvent or FavoriteUpdate
 * values into two subjects. onInitialize routes both subjects, plus the basket, favorite-tag and
 * history streams, to the abstract handlers on the main thread. Each action has a ProductDomain
 * form keyed by id and a ProductStateful form keyed by bkId.
 */
package app.callbacks3

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.di.SimilarProductsAction
import favorites.FavoriteProductsRepository
import app.navigation3.NavigationCommand
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.products.SwitchedCallback
import app.errors.ParsedError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.user.UserSessionRepository
import basket.interactor.BasketInteractor
import app.catalog.basket.PagingState
import logging.Logger as Logger2
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import app.favorites.state.FavoriteUpdate
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.similarProducts.model.SimilarProductsArgs
import ui.BaseViewModel

/**
 * Subclasses pick the SingleEvent type used by BaseViewModel and implement
 * handleFavoriteSingleEvent and handleNavigationEvent, which receive the events posted here.
 */
abstract class ProductViewModel<SingleEvent>(
    savedStateHandle: SavedStateHandle,
    productInteractor: ProductInteractor,
    val basketInteractor: BasketInteractor,
    val favoriteInteractor: FavoriteProductsRepository,
    val userInteractor: UserSessionRepository,
    val appAnalyticsManager: AnalyticsTracker,
    val customerAttractionManager: ProductCache,
) : BaseViewModel<SingleEvent>(
    savedStateHandle,
) {
    /**
     * Carries tap results, basket updates and history changes to handleNavigationEvent; a
     * PublishSubject replays nothing, so events posted before onInitialize subscribes are dropped.
     */
    private val navigationEvents = PublishSubject.create<ProductEvent>()
    /**
     * Same delivery rule as navigationEvents, for favorite results and favorite-tag updates bound
     * for handleFavoriteSingleEvent.
     */
    private val singleEvents = PublishSubject.create<FavoriteUpdate>()

    /**
     * Dispatches on the product's current state, so one button leads to the basket, the
     * reservation map, a basket add, the preorder screen or similar products; shelf, index and
     * articlesName feed only the add-to-cart analytics.
     */
    fun onProductActionClicked(
        product: ProductDomain,
        shelf: String? = null,
        index: Int? = null,
        articlesName: String? = null,
    ) {
        with(product) {
            when (state) {
                LocalProductState.ADDED_TO_CART -> {
                    postNavigationEvents(
                        ProductEvent.TransferToBasketRequested,
                    )
                }

                // Both the event and its ReservationMapArgs take the numeric id as text, so id 42
                // gives "42" twice.
                LocalProductState.WHERE_TO_BUY -> {
                    postNavigationEvents(
                        ProductEvent.TransferToReservations(
                            id.toString(),
                            ReservationMapArgs(
                                id.toString(),
                            ),
                        ),
                    )
                }

                // Analytics is sent before the basket request starts, so the add is tracked even
                // if the request later fails; request id and currency are always null on this
                // path.
                LocalProductState.BUY -> {
                    appAnalyticsManager.trackAddToCartWithDetails(
                        this,
                        shelf = shelf,
                        position = index,
                        request_id = null,
                        articlesName = articlesName,
                        currencyCode = null,
                    )
                    // The result goes to SwitchedCallback, built from this view model and the
                    // product, instead of being handled inline as in
                    // onStatefulProductActionClicked.
                    basketInteractor.loadBasketWithAnalytics(
                        PagingState(
                            id,
                            product.isPreorder,
                            1,
                        ),
                        this,
                    )
                        .subscribeSingle(
                            SwitchedCallback(
                                this@ProductViewModel,
                                4,
                                product,
                            )::invoke,
                        )
                }

                LocalProductState.PREORDER -> {
                    postNavigationEvents(ProductEvent.TransferToPreorder(id.toString()))
                }

                // Unavailable products record a buy-button press and open similar products by
                // bkId, although the other branches of this method use id.
                LocalProductState.UNAVAILABLE -> {
                    appAnalyticsManager.trackBuyActionPressed(
                        product,
                    )
                    sendNavigationEvent(
                        NavigationCommand.ToScreen(
                            SimilarProductsAction(
                                SimilarProductsArgs(
                                    bkId,
                                ),
                            ),
                        ),
                    )
                }

                // Waiting states do nothing on tap.
                LocalProductState.IS_WAITING,
                LocalProductState.WILL_WAITING,
                -> {
                }
            }
        }
    }

    /**
     * Follows the same state dispatch as onProductActionClicked for ProductStateful, with every
     * identifier taken from bkId and with request id and currency forwarded to analytics.
     */
    fun onStatefulProductActionClicked(
        product: ProductStateful,
        shelf: String? = null,
        index: Int? = null,
        requestId: String? = null,
        articlesName: String? = null,
        currency: String? = null,
    ) {
        with(product) {
            when (state) {
                LocalProductState.ADDED_TO_CART -> {
                    postNavigationEvents(
                        ProductEvent.TransferToBasketRequested,
                    )
                }

                LocalProductState.WHERE_TO_BUY -> {
                    postNavigationEvents(
                        ProductEvent.TransferToReservations(
                            bkId,
                            reservationArgs = ReservationMapArgs(bkId),
                        ),
                    )
                }

                LocalProductState.BUY -> {
                    appAnalyticsManager.trackAddToCartWithDetails(
                        this,
                        shelf = shelf,
                        position = index,
                        request_id = requestId,
                        articlesName = articlesName,
                        currencyCode = currency,
                    )
                    // PagingState takes bkIdIntOrZero here, where the ProductDomain path passes
                    // id.
                    basketInteractor.loadBasketWithAnalytics(
                        PagingState(bkIdIntOrZero, product.isPreorder, 1),
                        product,
                    )
                        .subscribeSingle { result ->
                            // A failure posts ErrorEvent; any other result posts ADDED_TO_CART.
                            if (result is Throwable) {
                                // The throwable must be a ParsedError, or this cast throws before
                                // anything is logged or posted.
                                val error = result as ParsedError
                                Logger2.e(error)
                                postNavigationEvents(ProductEvent.ErrorEvent(product.bkId, error))
                            } else {
                                postNavigationEvents(ProductEvent.ProductStateChanged(product.bkId, LocalProductState.ADDED_TO_CART))
                            }
                        }
                }

                LocalProductState.PREORDER -> {
                    postNavigationEvents(ProductEvent.TransferToPreorder(bkId))
                }

                LocalProductState.UNAVAILABLE -> {
                    appAnalyticsManager.trackBuyActionPressed(
                        product,
                    )
                    sendNavigationEvent(
                        NavigationCommand.ToScreen(
                            SimilarProductsAction(
                                SimilarProductsArgs(
                                    bkId,
                                ),
                            ),
                        ),
                    )
                }

                LocalProductState.IS_WAITING,
                LocalProductState.WILL_WAITING,
                -> {
                }
            }
        }
    }

    /**
     * The order of checks matters: anonymous users get UserNotAuthorized with no repository call
     * or analytics, bookmarked products are removed, and only the add path is tracked. For a
     * bookmarked product with id 42, this calls removeFavoriteProduct("42") and, on success, posts
     * ProductBookmarkStateChanged("42", false).
     */
    fun toggleFavorite(
        product: ProductDomain,
        shelf: String? = null,
        index: Int? = null,
        articlesName: String? = null,
    ) {
        with(favoriteInteractor) {
            when {
                userInteractor.isAnonymous() -> {
                    postSingleEvents(
                        FavoriteUpdate.UserNotAuthorized(
                            product.id.toString(),
                        ),
                    )
                }

                product.isBookmarked -> {
                    removeFavoriteProduct(product.id.toString())
                        .subscribeSingle(
                            FavoriteResultHandler(
                                this@ProductViewModel,
                                product.id.toString(),
                                false,
                            ),
                        )
                }

                else -> {
                    // Tracked before the add request, so the event is sent whatever the request's
                    // outcome.
                    appAnalyticsManager.trackAddFavoriteDetails(
                        product,
                        shelf = shelf,
                        position = index,
                        request_id = null,
                        articlesName = articlesName,
                        currencyCode = null,
                    )
                    // The handler gets true so that a successful add reports the product as
                    // bookmarked.
                    addFavoriteProduct(product.id.toString(), product)
                        .subscribeSingle(
                            FavoriteResultHandler(
                                this@ProductViewModel,
                                product.id.toString(),
                                true,
                            ),
                        )
                }
            }
        }
    }

    /**
     * Same flow as toggleFavorite for ProductStateful, keyed by bkId and with request id and
     * currency passed on to analytics.
     */
    fun toggleFavoriteStateful(
        product: ProductStateful,
        shelf: String? = null,
        index: Int? = null,
        requestId: String? = null,
        articlesName: String? = null,
        currency: String? = null,
    ) {
        with(favoriteInteractor) {
            when {
                userInteractor.isAnonymous() -> {
                    postSingleEvents(
                        FavoriteUpdate.UserNotAuthorized(
                            product.bkId,
                        ),
                    )
                }

                product.isBookmarked -> {
                    removeFavoriteProduct(product.bkId)
                        .subscribeSingle(
                            FavoriteResultHandler(
                                this@ProductViewModel,
                                product.bkId,
                                false,
                            ),
                        )
                }

                else -> {
                    appAnalyticsManager.trackAddFavoriteDetails(
                        product,
                        shelf = shelf,
                        position = index,
                        request_id = requestId,
                        articlesName = articlesName,
                        currencyCode = currency,
                    )
                    addFavoriteProduct(product.bkId, product)
                        .subscribeSingle(
                            FavoriteResultHandler(
                                this@ProductViewModel,
                                product.bkId,
                                true,
                            ),
                        )
                }
            }
        }
    }

    /**
     * Emits the events in argument order on the caller's thread and posts nothing for an empty
     * call; handleNavigationEvent then receives them on the main thread.
     */
    fun postNavigationEvents(vararg events: ProductEvent) {
        events.forEach { navigationEvents.onNext(it) }
    }

    /**
     * Same as postNavigationEvents for favorite events; FavoriteResultHandler calls this from the
     * request callback.
     */
    fun postSingleEvents(vararg events: FavoriteUpdate) {
        events.forEach { singleEvents.onNext(it) }
    }

    /**
     * Must run before anything is posted, since the subjects deliver only to subscribers that
     * already exist; each subscription is registered with addDisposable and delivers on the
     * Android main thread.
     */
    override fun onInitialize() {
        super.onInitialize()

        // Under RxJava's lambda subscriber rules, an exception thrown by handleNavigationEvent
        // goes to the error callback, which logs it and ends this subscription, so later events
        // are not delivered.
        addDisposable(
            navigationEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleNavigationEvent(it) },
                    { Logger2.e(it) },
                ),
        )

        // Basket and history updates are rewrapped as ProductEvents, which subclasses handle in
        // handleNavigationEvent alongside click events; favorite ids go to handleFavoriteSingleEvent.
        addDisposable(
            basketInteractor
                .productsStateManagerRef
                .stateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { products -> postNavigationEvents(ProductEvent.BasketItemsUpdate(products)) },
                    { Logger2.e(it) },
                ),
        )

        addDisposable(
            singleEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleFavoriteSingleEvent) { Logger2.e(it) },
        )

        // Favorite tag updates are wrapped as OnFavoriteItemsUpdate and sent through singleEvents,
        // so they reach handleFavoriteSingleEvent by the same path as toggle results.
        addDisposable(
            favoriteInteractor.favoriteManager.tags
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { update -> postSingleEvents(FavoriteUpdate.OnFavoriteItemsUpdate(update)) },
                    { Logger2.e(it) },
                ),
        )

        // History changes become AttractionsChanged navigation events.
        addDisposable(
            customerAttractionManager
                .historyFlow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { postNavigationEvents(ProductEvent.AttractionsChanged(it)) },
                    { Logger2.e(it) },
                ),
        )
    }

    /**
     * Receives favorite results, UserNotAuthorized from anonymous toggles and tag updates, on the
     * main thread.
     */
    abstract fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate)

    /**
     * Receives tap outcomes, basket updates and history changes on the main thread; UNAVAILABLE
     * taps use sendNavigationEvent with a NavigationCommand instead of posting a ProductEvent
     * here.
     */
    abstract fun handleNavigationEvent(navEvent: ProductEvent)
}
