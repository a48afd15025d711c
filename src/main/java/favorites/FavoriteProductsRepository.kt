/*
 * Keeps the user's favourite products in sync across the remote API, a shared in-memory selection
 * state and stored preferences. Add and remove send their request on the IO scheduler, and only
 * when it succeeds do they update the tag set and count under a lock on the shared state, then the
 * stored set and count. Adding also dispatches a wishlist analytics action. getFavoriteProducts
 * replaces the whole set through saveFavoriteProducts, while getFavorites pages full products for
 * display and changes no state.
 */
package favorites

import app.analytics.AnalyticsTracker
import app.analytics.AddToWishlistAction
import api.ApiResponse
import logging.Logger as Logger2
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import basket.interactor.ProductsStateManager
import app.product4.ProductStateFactory
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import schedulers.AppSchedulers
import ru.galtano.mobile.model.remoteDataModels.favorite.FavoriteProductDto
import app.favorites.FavoriteProductsStore
import paging2.PagingRequestResult
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * favoriteManager is handed to the parent factory as well, and it is the lock object for every
 * set-and-count update in this class.
 */
class FavoriteProductsRepository(
    val api: FavoriteProductsStore,
    val favoriteManager: SelectionState,
    val appAnalyticsManager: AnalyticsTracker,
    productsStateManager: ProductsStateManager
) : ProductStateFactory(productsStateManager, favoriteManager) {

    /**
     * The state, preference and analytics updates run only when the request succeeds, so a failed
     * request leaves local state untouched; productId must parse as an Int, or toInt throws while
     * the request is being built.
     */
    fun addFavoriteProduct(productId: String, analyticsProduct: ProductAnalyticAbstraction) =
        SingleDoOnSuccess(
            api.apiRequestHelper(api.favoriteApiService.addFavoriteProduct(productId.toInt()))
                .subscribeOn(AppSchedulers.io),
            Consumer {
                val state = favoriteManager
                // Holding the lock makes the membership check and both writes one step against the
                // other updates here, which lock the same object.
                synchronized(state) {
                    val payload = state.tags
                    // An id already present leaves the set and the count unchanged.
                    val added = productId !in (payload.getValue() ?: emptySet())
                    payload.onNext(((payload.getValue() ?: emptySet()) + productId))
                    val counter = state.count
                    // Example: with {"5"} and count 1, adding "7" gives {"5","7"} and 2, while
                    // adding "5" again keeps the count at 1.
                    counter.onNext(((counter.getValue() ?: 0) + if (added) 1 else 0))
                }
                val preferences = api.preferences
                // The stored count has its own membership check against the stored set, which is
                // read before apply and so still reflects the set as it was before this addition.
                preferences.preferences.edit()
                    .putStringSet("FAVORITE_GOODS", (preferences.getFavoriteGoods() + productId))
                    .putInt("FAVORITE_COUNT", (preferences.preferences.getInt("FAVORITE_COUNT", 0) + if (productId in preferences.getFavoriteGoods()) 0 else 1))
                    .apply()
                val tracker = appAnalyticsManager
                val action = AddToWishlistAction(tracker, productId, analyticsProduct, 0)
                tracker.dispatchAction(action)
            }
        )

    /**
     * Follows the same order as adding: local state changes only after the delete request
     * succeeds.
     */
    fun removeFavoriteProduct(productId: String) =
        SingleDoOnSuccess(
            api.apiRequestHelper(api.favoriteApiService.deleteFavoriteProduct(productId.toInt()))
                .subscribeOn(AppSchedulers.io),
            Consumer {
                synchronized(favoriteManager) {
                    favoriteManager.tags.onNext(favoriteManager.tags.value.orEmpty() - productId)
                    // A missing count becomes 0 instead of failing.
                    favoriteManager.count.onNext(favoriteManager.count.value?.minus(1) ?: 0)
                }
                with(api.preferences) {
                    preferences.edit()
                        .putStringSet("FAVORITE_GOODS", getFavoriteGoods() - productId)
                        .putInt("FAVORITE_COUNT", preferences.getInt("FAVORITE_COUNT", 0) - 1)
                        .apply()
                }
            }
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
                        Function { answer: ApiResponse<*> ->
                            val favorites = answer.data as List<FavoriteProductDto>?
                            val ids = favorites?.mapNotNull { dto -> dto.id } ?: emptyList()
                            // A missing meta, a missing key or a value that is not a map makes
                            // this null, and the count then falls back to 0.
                            val pagination = answer.meta?.values?.get("pagination") as? Map<*, *>
                            // The cast expects a Double such as 42.0, which toInt turns into 42;
                            // any other type throws, and the error handler below turns that into
                            // an empty list.
                            val total = pagination?.get("total") as Double?
                            Pair(ids, total?.toInt() ?: 0)
                        }
                    ),
                    Consumer { this.saveFavoriteProducts(it.first.toSet(), it.second) }
                ),
                Function<Pair<List<String>, Int>, Any> { it.first }
            ),
            Function { e: Throwable ->
                Logger2.e(e)
                // Subscribers never see an error from this chain, and since saving runs only on
                // success, the stored favourites stay as they were.
                Single.just(emptyList<Any>())
            }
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

    /**
     * Replaces the stored and in-memory sets rather than merging them; count defaults to the set
     * size, but getFavoriteProducts passes the server total, which can exceed the at most 100 ids
     * it loaded.
     */
    fun saveFavoriteProducts(nmIds: Set<String>, count: Int = nmIds.size) {
        val preferences = api.preferences
        preferences.preferences.edit().putStringSet("FAVORITE_GOODS", nmIds.toSet()).putInt("FAVORITE_COUNT", count).apply()
        // Taking the same lock as add and remove stops them from running between these two writes.
        synchronized(favoriteManager) {
            favoriteManager.tags.onNext(nmIds)
            favoriteManager.count.onNext(count)
        }
    }
}
