package network

import api.ApiResponse
import io.reactivex.Single

/** The data of a JSON:API response as the Single's value. */
fun <T : Any> Single<ApiResponse<T>>.asSingle(): Single<T> = map { it.requireData() }
