/*
 * Adds the same screen, device, client and bearer-token headers as the main authenticated path but
 * without Accept or Content-Type, so the request body's own content type stands. It performs no
 * cache lookup and no OAuth response check: the request with its added headers goes down the chain
 * once.
 */
package network.interceptors

import app.analytics.NavigationLogger
import okhttp3.Interceptor
import okhttp3.Response

class FilesAuthInterceptorCoroutine(
    private val chain: Interceptor.Chain,
    private val interceptor: FilesAuthInterceptor
) {
    suspend fun proceed(): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        with(interceptor.screenTracker) {
            requestBuilder.header("RefererScreen", refererScreen())
            requestBuilder.header("RequestScreen", requestScreen())
            requestBuilder.header("CurrentTab", NavigationLogger.currentTab())
        }
        interceptor.appInfoProvider.apply {
            requestBuilder.header("Platform", "Android")
            requestBuilder.header("deviceUUID", getDeviceUuid())
            requestBuilder.header("DeviceName", getDeviceName())
            requestBuilder.header("DeviceOS", getOsVersion())
            requestBuilder.header("Version", "2.13.0")
            requestBuilder.header("User-Agent", "shopapp-android2.13.0 (26900)")
            requestBuilder.header("x-oauth-client-id", getClientId())
        }
        // A null or empty token leaves the request unauthenticated rather than sending an empty
        // Bearer value.
        val token = interceptor.tokenStorage.getAccessToken()
        if (!token.isNullOrEmpty()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }
        requestBuilder.removeHeader("Expires").removeHeader("Pragma")
            .removeHeader("Cache-Control")

        return chain.proceed(requestBuilder.build())
    }
}
