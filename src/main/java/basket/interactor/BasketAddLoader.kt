/*
 * Updates one basket position to the given quantity for the basket id it is invoked with, and
 * passes the result with a BasketItemMapper built from quantity, pageSize, the interactor and the
 * product to rd.c_2.
 */
package basket.interactor

import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class BasketAddLoader(
    val interactor: BasketInteractor,
    val positionId: String,
    val quantity: Int,
    val pageSize: Int,
    val productDomain: ProductDomain
) : Function1<String, Single<Any>> {

    override fun invoke(basketId: String): Single<Any> {
        val repository = interactor.basketRepository
        return rd.c_2(
            repository.updateBasketItem(basketId, quantity, positionId, true),
            BasketItemMapper(quantity, pageSize, interactor, productDomain)
        )
    }
}
