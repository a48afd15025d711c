package basket.interactor

import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class BasketProductsLoader(
    val interactor: BasketInteractor,
    val positionId: String,
    val quantity: Int,
    val pageSize: Int,
    val productCatalog: ProductCatalogStateful
) : Function1<String, Single<out Any>> {

    /**
     * Always passes true as the last argument, unlike BasketFetchFunction, which takes it from its
     * caller.
     */
    override fun invoke(basketId: String): Single<out Any> {
        val repository = interactor.basketRepository
        return io.reactivex.internal.operators.single.SingleDoAfterSuccess(
            repository.updateBasketItem(basketId, quantity, positionId, true),
            CatalogUpdateAction(quantity, pageSize, interactor, productCatalog)::invoke
        )
    }
}
