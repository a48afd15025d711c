/*
 * Adds a product to the basket whose id it is invoked with, posting the product id and quantity,
 * and passes the result, subscribed on HttpScheduler.io, to rd's functions; its (String) ->
 * Single<Any> shape fits BasketInteractor.mapBasketSingle.
 */
package basket.interactor

import handlers.ProductAddErrorHandler
import io.reactivex.Single
import mappers.ResultMapper
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.basket.AddToBasketRequestBody
import schedulers.HttpScheduler

class AddProductToBasket(
    val interactor: BasketInteractor,
    val productDomain: ProductDomain,
    val quantity: Int
) : Function1<String, Single<Any>> {

    override fun invoke(basketId: String): Single<Any> {
        val repository = interactor.basketRepository
        val requestBody = AddToBasketRequestBody(productDomain.id, quantity, false, false)
        // with(repository) puts api and the repository's apiRequestHelper extension in scope for
        // the call.
        val apiResult = with(repository) {
            api.addToBasket(basketId, requestBody).apiRequestHelper()
        }
        return rd.g_2(
            rd.m_2(apiResult.subscribeOn(HttpScheduler.io), ResultMapper(5)),
            ProductAddErrorHandler(interactor, 4, productDomain)
        )
    }
}
