package favorites

import adapters.MapperAdapter
import app.analytics.AnalyticsTracker
import app.checkout.rx.FunctionAdapter
import checkout.MappingFunction
import app.eventpage.CatalogMapFunction
import helpers.ArrayUtils
import app.lambdas.MultiActionLambda
import mapping.ResultMapper
import paging.ConsumerWrapper
import paging.IntProgression
import parsing.NumberUtils
import app.productcard.ProductDataMapper
import basket.interactor.ProductsStateManager
import app.product4.ProductStateFactory
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import schedulers.SchedulerProvider
import app.ui.specs.SpecsCallback
import app.favorites.FavoriteProductsStore

class FavoriteProductsRepository(
    val api: FavoriteProductsStore,
    val favoriteManager: SelectionState,
    val appAnalyticsManager: AnalyticsTracker,
    productsStateManager: ProductsStateManager
) : ProductStateFactory(productsStateManager, favoriteManager) {

    fun addFavoriteProduct(productId: String, analyticsProduct: ProductAnalyticAbstraction) =
        SingleDoOnSuccess(
            api.apiRequestHelper(api.favoriteApiService.addFavoriteProduct(ArrayUtils.listOf(NumberUtils.toInt(productId))))
                .scheduleOn(SchedulerProvider.io),
            SubscriptionConsumer(SpecsCallback(this, productId, analyticsProduct, 1), 0)
        )

    fun removeFavoriteProduct(productId: String) =
        SingleDoOnSuccess(
            api.apiRequestHelper(api.favoriteApiService.deleteFavoriteProduct(ArrayUtils.listOf(NumberUtils.toInt(productId))))
                .scheduleOn(SchedulerProvider.io),
            IntProgression(2, MultiActionLambda(this, 2, productId))
        )

    fun getFavoriteProducts() =
        SingleResumeNext(
            SingleMap(
                SingleDoOnSuccess(
                    SingleMap(
                        api.apiRequestHelper(api.favoriteApiService.getFavoriteProducts(1, 100, ""))
                            .scheduleOn(SchedulerProvider.io),
                        MappingFunction(ProductDataMapper(9), 3)
                    ),
                    ConsumerWrapper(1) { this.saveFavoriteProducts(it) }
                ),
                MapperAdapter(ResultMapper(4), 6)
            ),
            FunctionAdapter(CatalogMapFunction(4), 1)
        )

    fun saveFavoriteProducts(nmIds: Set<String>) {
        val preferences = api.preferences
        // A copy is stored, so later changes to the caller's set do not alter the saved value;
        // apply() writes asynchronously.
        preferences.sharedPreferences.edit().putStringSet("FAVORITE_GOODS", nmIds.toSet()).apply()
        // The lock is on favoriteManager, so these emissions do not interleave with other code
        // that locks the same object.
        synchronized(favoriteManager) {
            favoriteManager.favoritesSubject.onNext(nmIds)
        }
    }
}
