/*
 * Declares one Retrofit call that posts a CsrfRequestBody to v1/csrf/ and returns the reply
 * wrapped in ApiResponse as an RxJava Single.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.galtano.mobile.model.remoteDataModels.auth.CsrfRequestBody
import ru.galtano.mobile.model.remoteDataModels.auth.GetCsrfResponse

interface BrSignApiService {
    @POST("v1/csrf/")
    fun getCsrf(
        @Body request: CsrfRequestBody,
    ): Single<ApiResponse<GetCsrfResponse>>
}
