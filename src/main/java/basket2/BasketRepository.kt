/*
 * Loads and updates the shopping basket through BasketApiService and supplies the customer id that
 * baskets belong to. Network calls go through apiRequestHelper, run on the io scheduler and are
 * unwrapped to their data payload. The customer id is read from BasketPrefs. When it is absent,
 * the prefs are wiped and CreateBasketRepository creates a new id, which its callback saves back
 * into the same prefs.
 */
package basket2

import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import io.reactivex.Single
import ru.galtano.mobile.model.network.apiservices.BasketApiService
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.basket.UpdateBasketItemRequestBody
import schedulers.AppSchedulers
import storage.BasketPrefs

class BasketRepository(
    val basketPrefs: BasketPrefs,
    val basketApiService: BasketApiService,
    val createBasketRepository: CreateBasketRepository,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {

    /**
     * The include list asks the API to embed promo codes, bonuses and each item's product with its
     * author, category, publisher, series and other linked records in one response.
     */
    fun getBasket(basketId: String): Single<BasketDto> =
        apiRequestHelper(
            basketApiService.getBasket(
                basketId,
                mode = "basket",
                include = "basketPromoCode, basketItem, basketItem.product, " +
                        "basketItem.product.author, " +
                        "basketItem.product.orsProduct, " +
                        "basketItem.product.category, " +
                        "basketItem.product.publishingHouse, " +
                        "basketItem.product.series, " +
                        "basketBonus," +
                        "basketItem.product.productAddition"
            )
        ).subscribeOn(AppSchedulers.io).map { it.data }


    fun getCustomerId(): Single<String> {
        val customerId = basketPrefs.prefs.getString("CUSTOMER_ID_PREFS_KEY", null)
        // A missing customer id invalidates all stored basket data
        return if (customerId.isNullOrEmpty()) {
            // An empty string is treated like null here. commit() writes synchronously, so the
            // prefs are cleared before the new customer id is requested.
            basketPrefs.prefs.edit().clear().commit()
            createBasketRepository.createCustomer()
        } else {
            Single.just(customerId)
        }
    }

    /**
     * Sets the quantity of the basket item at basketPos and emits the updated basket that the API
     * returns.
     */
    fun updateBasketItem(
        basketId: String,
        quantity: Int,
        basketPos: String,
        isPreorder: Boolean
    ): Single<BasketDto> =
        apiRequestHelper(
            basketApiService.updateProduct(
                basketId,
                basketPos,
                UpdateBasketItemRequestBody(
                    quantity = quantity
                )
            )
        ).subscribeOn(AppSchedulers.io).map { it.data }
}
