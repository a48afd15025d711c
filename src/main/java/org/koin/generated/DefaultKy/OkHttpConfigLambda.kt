/*
 * Adapts SecureHttpClientFactory.configureClient into a function that takes a builder and returns
 * one.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

internal class OkHttpConfigLambda(
    private val factory: SecureHttpClientFactory
) : (OkHttpClient.Builder) -> OkHttpClient.Builder {
    /**
     * Returns whatever builder the factory returns.
     */
    override fun invoke(builder: OkHttpClient.Builder): OkHttpClient.Builder =
            factory.configureClient(builder)

}
