/*
 * Builds an address suggestion request from search parameters and turns the reply into domain
 * addresses. suggestAddresses packs the query, the limit, optional street and house bounds and the
 * selected city into one request body. It sends that body through the inherited apiRequestHelper,
 * subscribed on the IO scheduler, and maps each returned suggestion to an AddressDomain.
 */
package app.address

import app.rx.consumers.BaseApiRepository
import app.search3.AddressSearchParams
import app.user.RequiredHeadersProvider
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.model.network.apiservices.AddressApiService
import ru.galtano.mobile.model.remoteDataModels.addressdadata.AddressSuggestionDto
import ru.galtano.mobile.model.remoteDataModels.addressdadata.AddressSuggestionRequestBody

/**
 * The headers provider goes only to the BaseApiRepository constructor, which supplies
 * apiRequestHelper; the API service is kept for the call itself.
 */
class AddressSuggestionRepository(
    appInfoProvider: RequiredHeadersProvider,
    private val apiService: AddressApiService
) : BaseApiRepository(appInfoProvider) {

    /**
     * Emits one list per response, in the order the suggestions arrive; an empty suggestions list
     * gives an empty list.
     */
    fun suggestAddresses(
        params: AddressSearchParams,
    ): SingleMap<AddressSuggestionDto, List<AddressDomain>> {
        val city = params.selectedCityId

        // The same selectedCityId goes into two Location entries: one sets it as city_fias_id, the other
        // as settlement_fias_id, and each leaves its other field null.
        val body = AddressSuggestionRequestBody(
            count = params.limit,
            fromBound = params.streetKey?.let {
                // Built only when streetKey is non-null; a null streetKey leaves fromBound null in
                // the body.
                AddressSuggestionRequestBody.FromBound(it)
            },
            locations = listOf(
                AddressSuggestionRequestBody.Location(
                    cityFiasId = city,
                    settlementFiasId = null
                ),
                AddressSuggestionRequestBody.Location(
                    cityFiasId = null,
                    settlementFiasId = city
                )
            ),
            query = params.query,
            restrictValue = true,
            toBound = params.houseKey?.let {
                // Built only when houseKey is non-null; a null houseKey leaves toBound null, so
                // the request can carry a lower bound, an upper bound, both or neither.
                AddressSuggestionRequestBody.ToBound(it)
            }
        )

        return SingleMap(
            apiRequestHelper(
                apiService.getAddressSuggestions(body)
            ).subscribeOn(Schedulers.io()),
            Function { dto: AddressSuggestionDto ->
                dto.suggestions.map { suggestion ->
                    AddressDomain(
                        suggestion.value ?: "",
                        suggestion.suggestionData?.street,
                        suggestion.suggestionData?.house,
                        suggestion.suggestionData?.block,
                        suggestion.suggestionData?.postalCode ?: "",
                        suggestion.suggestionData?.cityWithType ?: "",
                        suggestion.suggestionData?.settlementWithType ?: "",
                        suggestion.suggestionData?.geoLat?.toDoubleOrNull(),
                        suggestion.suggestionData?.geoLon?.toDoubleOrNull(),
                    )
                }
            }
        )
    }
}
