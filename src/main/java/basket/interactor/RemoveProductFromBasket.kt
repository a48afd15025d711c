/*
 * Deletes one basket position from the basket it is invoked with, runs the request on
 * HttpScheduler.io, and passes the result to rd's functions with a ResponseCheck and an
 * AnalyticsAfterRemove for the product and quantity.
 */
package basket.interactor

import checks.ResponseCheck
import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import schedulers.HttpScheduler

class RemoveProductFromBasket(
    val interactor: BasketInteractor,
    val basketPosId: String,
    val productAnalytics: ProductAnalyticAbstraction,
    val quantity: Int
) : Function1<String, Single<Any>> {

    override fun invoke(basketId: String): Single<Any> {
        val repository = interactor.basketRepository
        val deleteResult = with(repository) {
            api.deleteProduct(basketId, basketPosId).apiRequestHelper()
        }
        return rd.g_2(
            rd.m_2(deleteResult.subscribeOn(HttpScheduler.io), ResponseCheck(5)),
            AnalyticsAfterRemove(interactor, productAnalytics, quantity)
        )
    }
}
