/*
 * Adds screen, device, client and bearer-token headers to the outgoing request, then either
 * returns a fresh-enough entry from the shared response cache or sends the request over the chain.
 * After a network call, a validator inspects the response and hands back a next request. If that
 * request has the same Authorization header as the one just sent, the buffered response is
 * returned; otherwise the next request is sent instead. The cache, token storage, screen tracker,
 * validator and dispatcher all come from the AuthInterceptor passed in.
 */
package network.interceptors

import app.analytics.NavigationLogger
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.cacheGet
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.Date

class AuthInterceptorCoroutine(
    private val chain: Interceptor.Chain,
    private val interceptor: AuthInterceptor
) {
    suspend fun proceed(): Response {
        val origin = chain.request()
        val requestBuilder = origin.newBuilder()

        interceptor.appInfoProvider.apply {
            with(interceptor.screenTracker) {
                requestBuilder.header("RefererScreen", refererScreen())
                requestBuilder.header("RequestScreen", requestScreen())
                requestBuilder.header("CurrentTab", NavigationLogger.currentTab())
            }

            requestBuilder.header("Platform", "Android")
            requestBuilder.header("deviceUUID", getDeviceUuid())
            requestBuilder.header("DeviceName", getDeviceName())
            requestBuilder.header("DeviceOS", getOsVersion())
            requestBuilder.header("Version", "2.13.0")

            requestBuilder.header("User-Agent", "shopapp-android2.13.0 (26900)")
            requestBuilder.header("Accept", "application/json").header("Content-Type", "application/json")

            requestBuilder.header("x-oauth-client-id", getClientId())
        }

        // The Authorization header is added only when a non-empty token is stored, so anonymous
        // requests go out without it.
        val token = interceptor.tokenStorage.getAccessToken()
        if (!token.isNullOrEmpty()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        requestBuilder.removeHeader("Expires").removeHeader("Pragma")
            .removeHeader("Cache-Control")

        val request = requestBuilder.build()
        // A null result means the cache holds no entry for this request, and the request goes
        // straight to the network.
        var response: Response? = cacheGet(interceptor.responseCache, request)
        var isCached = false
        if (response != null) {
            try {
                // Age is counted from the stored inAppStartCacheTime value in epoch milliseconds,
                // and a missing header counts as 0. For example, with max-age 100 s the limit is
                // 80000 ms, so an entry stored 50 s ago is reused. A non-numeric header throws, is
                // logged below and leaves isCached false.
                val decodedTopicTimeout = response.header("inAppStartCacheTime")?.toLong() ?: 0L
                val headerMaxAge = response.cacheControl.maxAgeSeconds * 1000L
                val cacheWeight = Date().time - decodedTopicTimeout

                // A cached response is reused while it is younger than 80% of its max-age.
                if (cacheWeight < (headerMaxAge * 0.8).toLong()) {
                    response = ResponseDecompressor.decompressGzip(response)
                    isCached = true
                }
            } catch (ex: Exception) {
                Logger.tag("CACHE_LOG_ERROR")
                Logger.log(ex.toString())
            }
        }

        if (isCached) {
            return response!!
        }
        // A cached entry that is too old is closed before the network call.
        response?.close()

        val res: okhttp3.Response = chain.proceed(request)
        // The whole body is copied into memory because res is closed before the response is
        // rebuilt from this text.
        val rawData = res.peekBody(Long.MAX_VALUE).string()
        val code = res.code

        val nextRequest = interceptor.responseValidator.validateAndGetNextRequest(
            res, code,
            { interceptor.screenTracker },
            { interceptor.tokenStorage },
            { interceptor.dispatcher })

        res.close()
        // Matching Authorization headers mean no retry is needed. The body is rebuilt with its
        // original content type when there is one.
        if (request.header("Authorization") == nextRequest.header("Authorization")) {
            return res.body?.contentType()?.let {
                res.newBuilder().body(rawData.toResponseBody(it)).code(code).build()
            } ?: res.newBuilder().body(rawData.toResponseBody()).code(code).build()
        }
        return chain.proceed(nextRequest)
    }
}
