/*
 * Creates customers and baskets on the server and persists each returned id in BasketPrefs. Both
 * calls run on the io scheduler, take the id from the response data and hand it to
 * apiRequestHelper's callback, which saves it with a synchronous commit.
 */
package basket2

import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import io.reactivex.Single
import ru.galtano.mobile.model.network.apiservices.CreateBasketApiService
import ru.galtano.mobile.model.remoteDataModels.basket.CustomerRequestBody
import schedulers.AppSchedulers
import storage.BasketPrefs

class CreateBasketRepository(
    private val appInfoProvider: RequiredHeadersProvider,
    private val createBasketApi: CreateBasketApiService,
    private val basketPrefs: BasketPrefs
): BaseApiRepository(appInfoProvider) {

    fun createBasket(customerId: String): Single<String> = apiRequestHelper(
        createBasketApi.createBasket(customerId)
            .subscribeOn(AppSchedulers.io)
            .map { it.data.id!! }
        ) { basketId ->
            basketPrefs.prefs.edit().putString(BasketIdStore.BASKET_ID_PREFS_KEY, basketId)
                .commit()
        }

    fun createCustomer(): Single<String> = apiRequestHelper(
        createBasketApi.createCustomer(
            CustomerRequestBody(appInfoProvider.getDeviceUuid())
        ).subscribeOn(AppSchedulers.io)
            .map { it.data.id!! }
    ) { customerId ->
        basketPrefs.prefs.edit().putString("CUSTOMER_ID_PREFS_KEY", customerId)
            .commit()
    }
}
