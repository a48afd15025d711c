package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

internal class ClientBuilderLambda(
    private val factory: SecureHttpClientFactory
) : (OkHttpClient.Builder) -> OkHttpClient.Builder {

    override fun invoke(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // The interceptor is added before configureClient runs.
        builder.addInterceptor((factory.logProvider as LogProvider).interceptor)
        // Передаем сконфигурированный OkHttpClient.Builder дальше
        return factory.configureClient(builder)
    }
}
