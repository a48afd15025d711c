/*
 * Suspending wrapper, callable only from a coroutine, returning the product interactor's recently
 * viewed products.
 */
package basket.interactor

class BasketInitSuspend(
    val interactor: BasketInteractor
) {
    suspend fun invokeSuspend(): Any {
        return interactor.productInteractor.loadRecentlyViewedProducts()
    }
}
