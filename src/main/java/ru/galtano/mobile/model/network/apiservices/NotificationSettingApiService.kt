/*
 * Reads and updates the user's notification subscription settings through RxJava Singles on one
 * shared v1/user-subscriptions/ path, with GET returning the list and PUT sending changes.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import ru.galtano.mobile.model.remoteDataModels.notifications.PutRemoteNotificationSettingRequestBody
import ru.galtano.mobile.model.remoteDataModels.notifications.PutRemoteNotificationSettingResponse
import ru.galtano.mobile.model.remoteDataModels.notifications.RemoteNotificationSettingDTO

interface NotificationSettingApiService {

    @GET("v1/user-subscriptions/")
    fun getNotificationSettings(): Single<ApiResponse<List<RemoteNotificationSettingDTO>>>

    /**
     * Unlike the GET, the PUT response is not wrapped in ApiResponse, so its type is decoded
     * directly from the body.
     */
    @PUT("v1/user-subscriptions/")
    fun sendNotificationSettings(
        @Body request: PutRemoteNotificationSettingRequestBody
    ): Single<PutRemoteNotificationSettingResponse>
}
