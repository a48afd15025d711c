package basket.interactor

import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class BasketAddLoader(
    val interactor: BasketInteractor,
    val positionId: String,
    val quantity: Int,
    val pageSize: Int,
    val productDomain: ProductDomain
) : Function1<String, Single<out Any>> {

    /**
     * Same update as BasketProductsLoader, but the result goes to DomainUpdateAction built around
     * one ProductDomain.
     */
    override fun invoke(basketId: String): Single<out Any> {
        val repository = interactor.basketRepository
        return io.reactivex.internal.operators.single.SingleDoAfterSuccess(
            repository.updateBasketItem(basketId, quantity, positionId, true),
            DomainUpdateAction(quantity, pageSize, interactor, productDomain)::invoke
        )
    }
}
