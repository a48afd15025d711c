package basket.interactor

import app.analytics.AnalyticsTracker
import storage.AuthTokenStorage
import app.basket.toBasketDomain
import app.catalog.basket.ItemsSummary
import app.catalog.basket.PagingState
import basketmodel.BasketData
import favorites.SelectionState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.rxSingle
import app.product5.ProductInteractor
import app.product4.ProductStateFactory
import basket2.BasketRepository
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.basket.AddToBasketRequestBody
import schedulers.AppSchedulers

class BasketInteractor(
    val basketRepository: BasketRepository,
    productsStateManager: ProductsStateManager,
    val productsRepository: ProductsRepository,
    val appAnalyticsManager: AnalyticsTracker,
    val authTokenRepository: AuthTokenStorage,
    val productInteractor: ProductInteractor,
    favoriteManager: SelectionState
) : ProductStateFactory(productsStateManager, favoriteManager) {

    /**
     * Keeps the constructor argument, which is otherwise only handed to the superclass.
     */
    val productsStateManagerRef: ProductsStateManager = productsStateManager

    val basketCache = CompositeDisposable()

    /**
     * Every basket call starts from getCustomerId.
     */
    fun basketSingle(): Single<Any> {
        // The stored basket id is reused; a customer without one gets a new basket.
        return basketRepository.getCustomerId().flatMap<Any> { customerId ->
            basketRepository.basketPrefs.basketId()?.let { Single.just(it) }
                ?: basketRepository.createBasketRepository.createBasket(customerId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun mapBasketSingle(function: (String) -> Any): Single<Any> {
        return basketSingle().flatMap { basketId -> function(basketId as String) as Single<Any> }
    }

    /**
     * Adds basket.limit pieces of product basket.count (as a preorder when basket.active) and
     * reports the add for productForAnalytics once the new basket is stored.
     */
    fun loadBasketWithAnalytics(basket: PagingState, productForAnalytics: ProductAnalyticAbstraction): Single<Any> {
        return basketSingle().flatMap<Any> { basketId ->
            basketRepository.apiRequestHelper(
                basketRepository.basketApiService.addToBasket(
                    basketId as String,
                    AddToBasketRequestBody(basket.count, basket.limit, basket.active, false)
                )
            ).subscribeOn(AppSchedulers.io)
                .map { response -> response.data!!.toBasketDomain() }
                .doOnSuccess(::updateProductStates)
        }.doOnSuccess { AnalyticsTracker.trackAddToCart(appAnalyticsManager, productForAnalytics, basket.limit) }
    }

    fun loadBasketState(): Single<Any> {
        return basketSingle().flatMap { basketId -> loadBasket(basketId as String) }
            .doOnSuccess { productsStateManagerRef.postState(LoadStatus.Finished.INSTANCE) }
    }

    /**
     * The basket screen's load: the basket, the recommendations and the recently viewed products,
     * joined by BasketStateCombiner into the basket and its shelves.
     */
    fun loadBasketScreenData(): Single<Any> {
        return Single.zip(
            loadBasketState(),
            productsRepository.getRecommendationProducts(25),
            rxSingle { BasketInitSuspend(this@BasketInteractor).invokeSuspend() },
            BasketStateCombiner(this)::invoke
        )
    }

    fun loadBasket(basketId: String): Single<Any> {
        val basketSingle = basketRepository.getBasket(basketId)
        // Single.just reads the flag now, when loadBasket is called, not at subscription; an unset
        // key gives false.
        val notificationSingle = Single.just(
            basketRepository.basketPrefs.preferences.getBoolean("BASKET_BOOK24_NOTIFICATION", false)
        )
        return Single.zip(basketSingle, notificationSingle) { basket, notification ->
            BasketData(basket.toBasketDomain(), notification)
        }.doOnSuccess { updateProductStates(it.content) }.map<Any> { it }
    }

    /**
     * The products in the basket are marked ADDED_TO_CART (earlier marks are dropped first) and
     * the new map is emitted to stateSubject.
     */
    private fun updateProductStates(basket: ItemsSummary) {
        synchronized(productsStateManagerRef) {
            productsStateManagerRef.removeAddedToCartStates()
            basket.items.forEach {
                productsStateManagerRef.productStates[it.productId.toString()] = LocalProductState.ADDED_TO_CART
            }
        }
        productsStateManagerRef.stateSubject.onNext(productsStateManagerRef.productStates)
    }

    /**
     * Local states are reset before the prefs are wiped: added-to-cart marks are dropped and the
     * remaining map is emitted to stateSubject.
     */
    fun clearBasket() {
        productsStateManagerRef.removeAddedToCartStates()
        productsStateManagerRef.stateSubject.onNext(productsStateManagerRef.productStates)
        // commit() writes synchronously, so the prefs are already empty when the reload below
        // starts.
        basketRepository.basketPrefs.preferences.edit().clear().commit()

        // The reload runs on AppSchedulers.io; its subscription is passed to basketCache and
        // nothing is returned to the caller.
        loadBasketState()
            .subscribeOn(AppSchedulers.io)
            .observeOn(AppSchedulers.io)
            .subscribe({}, { Logger.e(it) })
            .apply { basketCache.add(this) }
    }
}
