/*
 * Declares two parameterless RxJava Retrofit reads, a transaction list and a member level
 * structure, each wrapped in ApiResponse.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import ru.galtano.mobile.model.remoteDataModels.seldeNex.SeldeNexLevelDto
import ru.galtano.mobile.model.remoteDataModels.seldeNex.SeldeNexTransactionDto

interface SeldeNexApiService {
    @GET("v1/pl/transaction/")
    fun getSeldeNexTransactions(): Single<ApiResponse<List<SeldeNexTransactionDto>>>

    @GET("v1/pl/member-level-structure/")
    fun getMemberLevelStructure(): Single<ApiResponse<List<SeldeNexLevelDto>>>
}
