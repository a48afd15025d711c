/*
 * Adds the interceptor from the factory's log provider to an OkHttp builder, then passes the
 * builder to the factory's configureClient, which builds the client.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

internal class ClientBuilderLambda(
    private val factory: SecureHttpClientFactory
) : (OkHttpClient.Builder) -> OkHttpClient {

    override fun invoke(builder: OkHttpClient.Builder): OkHttpClient {
        // logProvider must be an InterceptorHolder, or this cast throws ClassCastException.
        builder.addInterceptor((factory.logProvider as InterceptorHolder).interceptor)
        // Передаем сконфигурированный OkHttpClient.Builder дальше
        return SecureHttpClientFactory.configureClient(factory, builder)
    }
}
