/*
 * Declares one Retrofit call that posts a typed request body and gets address suggestions back as
 * a bare DTO.
 */
package ru.galtano.mobile.model.network.apiservices

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.galtano.mobile.model.remoteDataModels.addressdadata.AddressSuggestionDto
import ru.galtano.mobile.model.remoteDataModels.addressdadata.AddressSuggestionRequestBody

interface AddressApiService {
    /**
     * An absolute URL here makes Retrofit ignore the client's base URL.
     */
    @POST("https://address-suggest.example/suggestions/api/4_1/rs/suggest/address")
    fun getAddressSuggestions(
        @Body requestBody: AddressSuggestionRequestBody,
    ): Single<AddressSuggestionDto>
}
