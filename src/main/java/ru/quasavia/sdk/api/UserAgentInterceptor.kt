package ru.quasavia.sdk.api

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the SDK's User-Agent with every payment-gateway request. */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
