package favorites

import app.analytics.AnalyticsTracker
import app.eventpage.CatalogMapFunction
import app.lambdas.MultiActionLambda
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.productcard.ProductDataMapper
import basket.interactor.ProductsStateManager
import app.product4.ProductStateFactory
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import schedulers.AppSchedulers
import app.ui.specs.SpecsCallback
import app.favorites.FavoriteProductsStore
import paging2.PagingRequestResult
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class FavoriteProductsRepository(
    val api: FavoriteProductsStore,
    val favoriteManager: SelectionState,
    val appAnalyticsManager: AnalyticsTracker,
    productsStateManager: ProductsStateManager
) : ProductStateFactory(productsStateManager, favoriteManager) {

    fun addFavoriteProduct(productId: String, analyticsProduct: ProductAnalyticAbstraction) =
        SingleDoOnSuccess(
            api.apiRequestHelper(api.favoriteApiService.addFavoriteProduct(productId.toInt()))
                .subscribeOn(AppSchedulers.io),
            SubscriptionConsumer(SpecsCallback(1, this, productId, analyticsProduct), 0)
        )

    fun removeFavoriteProduct(productId: String) =
        SingleDoOnSuccess(
            api.apiRequestHelper(api.favoriteApiService.deleteFavoriteProduct(productId.toInt()))
                .subscribeOn(AppSchedulers.io),
            Consumer { MultiActionLambda(this, 2, productId)(it) }
        )

    /** Loads the first 100 favourites, stores their ids and count; a failure is logged and gives an empty list. */
    @Suppress("UNCHECKED_CAST")
    fun getFavoriteProducts(): Single<Any> =
        SingleResumeNext(
            SingleMap(
                SingleDoOnSuccess(
                    SingleMap(
                        api.apiRequestHelper(api.favoriteApiService.getFavoriteProducts(1, 100, ""))
                            .subscribeOn(AppSchedulers.io),
                        Function { ProductDataMapper(9)(it) as Pair<List<String>, Int> }
                    ),
                    Consumer { this.saveFavoriteProducts(it.first.toSet(), it.second) }
                ),
                Function<Pair<List<String>, Int>, Any> { it.first }
            ),
            Function { CatalogMapFunction(4)(it) as Single<Any> }
        )

    /** One page of the favourites screen: every listed product, marked as bookmarked. */
    fun getFavorites(page: Int, size: Int): Single<PagingRequestResult<ProductDomain>> =
        api.apiRequestHelper(
            api.favoriteApiService.getFavoriteProducts(
                page, size, "product,product.author,product.category,product.publishingHouse,product.ratingStats"
            )
        )
            .subscribeOn(AppSchedulers.io)
            .map { response ->
                PagingRequestResult(
                    response.data.orEmpty().mapNotNull { it.product }
                        .map { fromDto(it, LocalBookmarkState.IN_BOOKMARKS) },
                    null
                )
            }

    fun saveFavoriteProducts(nmIds: Set<String>, count: Int = nmIds.size) {
        val preferences = api.preferences
        // A copy is stored, so later changes to the caller's set do not alter the saved value;
        // apply() writes asynchronously.
        preferences.preferences.edit().putStringSet("FAVORITE_GOODS", nmIds.toSet()).putInt("FAVORITE_COUNT", count).apply()
        // The lock is on favoriteManager, so these emissions do not interleave with other code
        // that locks the same object.
        synchronized(favoriteManager) {
            favoriteManager.tags.onNext(nmIds)
            favoriteManager.count.onNext(count)
        }
    }
}
