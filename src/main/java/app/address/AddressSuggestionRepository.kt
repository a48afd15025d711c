package app.address

import Af.q_2
import E.L_2
import app.rx.consumers.BaseApiRepository
import app.search3.AddressSearchParams
import app.user.RequiredHeadersProvider
import io.reactivex.internal.operators.single.SingleMap
import ru.galtano.mobile.model.network.apiservices.AddressApiService
import ru.galtano.mobile.model.remoteDataModels.addressdadata.AddressSuggestionRequestBody

class AddressSuggestionRepository(
    appInfoProvider: RequiredHeadersProvider,
    private val apiService: AddressApiService
) : BaseApiRepository(appInfoProvider) {

    fun suggestAddresses(
        params: AddressSearchParams,
    ): SingleMap<List<AddressDTO>> {
        val city = params.selectedCityId

        // The same selectedCityId goes into two Location entries: one sets it as city, the other
        // as region_fias_id, and each leaves its other field null.
        val body = AddressSuggestionRequestBody(
            count = params.limit,
            fromBound = params.streetKey?.let {
                AddressSuggestionRequestBody.FromBound(it)
            },
            locations = listOf(
                AddressSuggestionRequestBody.Location(
                    city = city,
                    region_fias_id = null
                ),
                AddressSuggestionRequestBody.Location(
                    city = null,
                    region_fias_id = city
                )
            ),
            query = params.query,
            restrict_value = true,
            toBound = params.houseKey?.let {
                AddressSuggestionRequestBody.ToBound(it)
            }
        )

        return SingleMap(
            apiRequestHelper(
                apiService.getAddressSuggestions(body)
            ).j(Cd.a_2.b),
            q_2(L_2(9), 4)
        )
    }
}
