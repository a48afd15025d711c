/*
 * Builds two configured OkHttp clients. provideOkHttpClient adds platform, device and optional
 * bearer headers to each request, then hands the response to OAuthPlatformHelper. Through
 * callbacks, the helper changes the shared dispatcher's request limit, and the call is replayed
 * when it returns a request with a different Authorization header. providePlatformAuthOkhttpClient
 * adds the same device headers without a token, runs calls one at a time on its own dispatcher and
 * reports 401 responses to PlatformAuthCallback. In both clients logging is added after the header
 * interceptor, so logged requests already carry the added headers.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network

import android.content.Context
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * This class is used to provide the okhttp client.
 */
class PlatformModuleApiService {

    /**
     * Header names and values used by both clients. Because the interceptors call header() on the
     * request builder, any header of the same name that the caller already set is replaced.
     */
    companion object {
        const val HEADER_CONTENT_ENCODING = "Content-Encoding"
        const val HEADER_CONTENT_ENCODING_GZIP = "gzip"
        const val HEADER_PLATFORM = "Platform"
        const val HEADER_PLATFORM_VALUE = "Android"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_CONTENT_TYPE_VALUE = "application/json;charset=UTF-8"
        const val HEADER_ACCEPT = "Accept"
        const val HEADER_ACCEPT_VALUE = "application/json"
        const val HEADER_COOKIE = "Cookie"
        const val HEADER_COOKIE_DEVICEUUID = "deviceUUID="
        const val HEADER_DEVICE_UUID = "deviceUUID"
        const val HEADER_DEVICE_NAME = "DeviceName"
        const val HEADER_DEVICE_OS = "DeviceOS"
        const val HEADER_VERSION = "Version"
        const val HEADER_AUTHORIZATION_TOKEN = "Authorization"
        const val HEADER_X_OAUTH_CLIENT_ID = "x-oauth-client-id"

        const val AUTH_ERROR_HTTP_CODE = 401

        /**
         * 2 * 60 * 1000 = 120000 ms, used for the connect, read and write timeouts in both
         * clients.
         */
        const val CONNECTION_TIMEOUTS_MS = 2 * 60 * 1000L
        const val FILE_CONNECTION_TIMEOUTS_MS = 200000L
        /**
         * The two values that the interceptor's callbacks switch globalDispatcher.maxRequests
         * between: 64 allows many parallel calls, while 1 lets only one call run at a time.
         */
        const val DEFAULT_MAX_REQUESTS = 64
        const val BOTTLE_NECK_MAX_REQUESTS = 1

        const val SECRET_KEY = "SECRET_KEY_PLACEHOLDER"
    }

    /**
     * globalDispatcher is passed in and changed by the callbacks, so a limit change here affects
     * every client built on the same dispatcher. Interceptors supplied by the caller are added
     * last, after logging.
     */
    fun provideOkHttpClient(
        context: Context,
        oAuthPlatformHelper: OAuthPlatformHelper,
        platformRequiredHeaders: PlatformRequiredHeaders,
        platformAuthHeaders: PlatformAuthHeaders,
        globalDispatcher: Dispatcher,
        interceptors: List<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS)
        builder.readTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS)
        builder.dispatcher(globalDispatcher)
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val builder = request.newBuilder()
                builder.header(HEADER_PLATFORM, HEADER_PLATFORM_VALUE)
                builder.header(HEADER_ACCEPT, HEADER_ACCEPT_VALUE)
                builder.header(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
                builder.header(HEADER_DEVICE_UUID, platformRequiredHeaders.getDeviceUuid())
                builder.header(HEADER_DEVICE_NAME, platformRequiredHeaders.getDeviceName())
                builder.header(HEADER_DEVICE_OS, platformRequiredHeaders.getOsVersion())
                builder.header(HEADER_VERSION, platformRequiredHeaders.getAppVersion())
                builder.header(HEADER_USER_AGENT, platformRequiredHeaders.getUserAgent())
                builder.header(HEADER_X_OAUTH_CLIENT_ID, platformRequiredHeaders.getClientId())
                // A null token becomes empty, so unauthenticated calls go out with no
                // Authorization header at all rather than with a bare "Bearer ".
                val token = platformAuthHeaders.getAuthToken() ?: ""
                if (token.isNotEmpty()) {
                    builder.header(HEADER_AUTHORIZATION_TOKEN, "Bearer $token")
                }
                val beforeRequest = builder.build()
                val beforeResponse = chain.proceed(beforeRequest)
                // The whole body is buffered into memory before the response is closed, so it can
                // still be handed to quickClone below.
                val body = beforeResponse.peekBody(Long.MAX_VALUE).string() ?: ""
                val code = beforeResponse.code

                fun setMaxFetchRequests() {
                    globalDispatcher.maxRequests = DEFAULT_MAX_REQUESTS
                }

                fun setBottleNeckFetchRequests() {
                    globalDispatcher.maxRequests = BOTTLE_NECK_MAX_REQUESTS
                }

                // The helper receives the response, its code and three callbacks. The first two
                // callbacks restore the limit to 64, and the third drops it to 1.
                val newRequest = oAuthPlatformHelper.validateAndGetNextRequest(
                    beforeResponse,
                    code,
                    { setMaxFetchRequests() },
                    { setMaxFetchRequests() },
                    { setBottleNeckFetchRequests() }
                )

                beforeResponse.close()

                // The call is retried only when the helper returned a request whose Authorization
                // differs from the one just sent, for example "Bearer a" followed by "Bearer b".
                // An identical header would repeat the same call, so the buffered response is
                // returned instead.
                if (newRequest != null && beforeRequest.header(HEADER_AUTHORIZATION_TOKEN) != newRequest.header(
                        HEADER_AUTHORIZATION_TOKEN
                    )
                ) return chain.proceed(newRequest)

                return beforeResponse.quickClone(body, code)
            }
        })
        builder.addInterceptor(HttpLoggingInterceptor())
        interceptors.forEach {
            builder.addInterceptor(it)
        }

        return builder.build()
    }

    /**
     * Uses a private dispatcher with maxRequests 1, so calls through this client queue up and run
     * one at a time, whatever the shared dispatcher's limit is.
     */
    fun providePlatformAuthOkhttpClient(
        context: Context,
        platformRequiredHeaders: PlatformRequiredHeaders,
        platformAuthCallbacks: PlatformAuthCallback,
        platformAuthHeaders: PlatformAuthHeaders,
    ): OkHttpClient {
        
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS)
        builder.readTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS)

        val dispatcher = Dispatcher().apply {
            this.maxRequests = 1
        }

        builder.dispatcher(dispatcher)

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()

                val requestBuilder = originalRequest.newBuilder().apply {
                    header(HEADER_PLATFORM, HEADER_PLATFORM_VALUE)
                    header(HEADER_DEVICE_UUID, platformRequiredHeaders.getDeviceUuid())
                    header(HEADER_DEVICE_NAME, platformRequiredHeaders.getDeviceName())
                    header(HEADER_DEVICE_OS, platformRequiredHeaders.getOsVersion())
                    header(HEADER_VERSION, platformRequiredHeaders.getAppVersion())
                    header(HEADER_USER_AGENT, platformRequiredHeaders.getUserAgent())
                    header(HEADER_ACCEPT, HEADER_ACCEPT_VALUE)
                    header(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
                    header(HEADER_X_OAUTH_CLIENT_ID, platformRequiredHeaders.getClientId())
                    method(originalRequest.method, originalRequest.body)
                }

                val response = chain.proceed(requestBuilder.build())

                return response
            }
        })

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()
                val response = chain.proceed(originalRequest)

                // A 401 triggers onAuthErrorDropCall, but the response is still returned to the
                // caller unchanged. Other codes pass through without any callback.
                if (response.code == AUTH_ERROR_HTTP_CODE) {
                    platformAuthCallbacks.onAuthErrorDropCall()
                }

                return response
            }
        })

        builder.addInterceptor(HttpLoggingInterceptor())

        return builder.build()
    }
}
