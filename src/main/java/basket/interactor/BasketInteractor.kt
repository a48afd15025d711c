package basket.interactor

import app.analytics.AnalyticsTracker
import storage.AuthTokenStorage
import basketmodel.BasketDomain
import callbacks.ErrorCallback
import combiners.BasketNotificationCombiner
import failures.FailureCallback
import favorites.SelectionState
import handlers.ProductAddErrorHandler
import io.reactivex.Single
import mappers.BasketLoadHandler
import app.product5.ProductInteractor
import app.product4.ProductStateFactory
import reinit.ProductsReinitStep
import basket2.BasketRepository
import results.SuccessCallback
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import schedulers.AppSchedulers
import selectors.BasketIdStep
import states.ProductsStateStep
import tracking.ProductAnalyticsStep
import wrappers.BasketFunctionStep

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

    val basketCache = ed.a_2()

    /**
     * Every basket call starts from getCustomerId.
     */
    fun basketSingle(): Single<Any> {
        return io.reactivex.internal.operators.single.SingleFlatMap(basketRepository.getCustomerId(), BasketIdStep(this, 14))
    }

    fun mapBasketSingle(function: (String) -> Any): Single<Any> {
        return io.reactivex.internal.operators.single.SingleFlatMap(basketSingle(), BasketFunctionStep(function, 7, this))
    }

    fun loadBasketWithAnalytics(basket: BasketDomain, productForAnalytics: ProductAnalyticAbstraction): Single<Any> {
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleFlatMap(basketSingle(), ProductAddErrorHandler(this, 3, basket)),
            ProductAnalyticsStep(this, basket, productForAnalytics, 1)
        )
    }

    fun loadBasketState(): Single<Any> {
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleFlatMap(basketSingle(), ProductsReinitStep(this, 13)),
            ProductsStateStep(this, 8)
        )
    }

    fun loadBasket(basketId: String): Single<Any> {
        val basketSingle = basketRepository.getBasket(basketId)
        // Single.just reads the flag now, when loadBasket is called, not at subscription; an unset
        // key gives false.
        val notificationSingle = Single.just(
            basketRepository.basketPrefs.preferences.getBoolean("BASKET_BOOK24_NOTIFICATION", false)
        )
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(
            Single.zip(basketSingle, notificationSingle, BasketNotificationCombiner(this, 4)),
            BasketLoadHandler(this, 16)
        )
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

        // The reload runs on AppSchedulers.io; its subscription is passed to basketCache.b and
        // nothing is returned to the caller.
        io.reactivex.internal.operators.single.SingleDoOnError(
            loadBasketState()
                .subscribeOn(AppSchedulers.io)
                .observeOn(AppSchedulers.io),
            ErrorCallback(this, 17)
        )
            .subscribe(
                SuccessCallback(this, 13),
                FailureCallback(this, 15)
            )
            .apply { basketCache.b(this) }
    }
}
