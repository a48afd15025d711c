/*
 * Performs the same update as BasketAddLoader, with the fourth argument fixed to true, but passes
 * the result to rd.c_2 with a ProductsPageMapper built over a ProductCatalogStateful instead of a
 * product domain.
 */
package basket.interactor

import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class BasketProductsLoader(
    val interactor: BasketInteractor,
    val positionId: String,
    val quantity: Int,
    val pageSize: Int,
    val productCatalog: ProductCatalogStateful
) : Function1<String, Single<Any>> {

    override fun invoke(basketId: String): Single<Any> {
        val repository = interactor.basketRepository
        return rd.c_2(
            repository.updateBasketItem(basketId, quantity, positionId, true),
            ProductsPageMapper(quantity, pageSize, interactor, productCatalog)
        )
    }
}
