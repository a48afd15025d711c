/*
 * Invoked with a basket id, it returns the repository's update of one basket position to quantity,
 * passing forceRefresh through unchanged.
 */
package basket.interactor

import io.reactivex.Single

class BasketFetchFunction(
    val interactor: BasketInteractor,
    val positionId: String,
    val quantity: Int,
    val forceRefresh: Boolean
) : Function1<String, Single<out Any>> {

    override fun invoke(basketId: String): Single<out Any> {
        return interactor.basketRepository.updateBasketItem(basketId, quantity, positionId, forceRefresh)
    }
}
