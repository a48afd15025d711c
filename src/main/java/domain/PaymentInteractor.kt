package domain

import app.payment.CardData
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import io.reactivex.Single
import ru.galtano.mobile.model.network.apiservices.PaymentApiService
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderByTokenRequestBody
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderDto
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderRequestBody
import ru.quasavia.sdk.card.CardType

/**
 * The user's saved payment cards: reading them and deleting one, errors mapped to ParsedError.
 */
class PaymentInteractor(
    appInfoProvider: RequiredHeadersProvider,
    private val api: PaymentApiService
) : BaseApiRepository(appInfoProvider) {

    /**
     * Missing token fields become empty strings. An unknown or failing card type becomes
     * CardType.UNKNOWN, so one bad token does not fail the whole list.
     */
    fun getSavedCards(): Single<List<CardData>> =
        api.getSavedCardTokens().apiRequestHelper().map { response ->
            response.data.map { token ->
                CardData(
                    token.id.orEmpty(),
                    token.cardBin.orEmpty(),
                    token.cardLastFour.orEmpty(),
                    runCatching { CardType.fromString(token.cardType.orEmpty()) }.getOrNull() ?: CardType.UNKNOWN,
                    token.cardExpire?.year.orEmpty(),
                    token.cardExpire?.month.orEmpty()
                )
            }
        }

    fun deleteSavedCard(id: String): Single<Unit> = api.deleteSavedCard(id).apiRequestHelper()

    fun payForOrder(orderId: String, request: PayForOrderRequestBody): Single<PayForOrderDto> =
        api.payForOrder(orderId, request).apiRequestHelper()

    fun payForOrderByToken(orderId: String, token: String): Single<PayForOrderDto> =
        api.payForOrderByToken(orderId, PayForOrderByTokenRequestBody(token = token)).apiRequestHelper()
}
