package org.koin.generated.DefaultKy

import okhttp3.Interceptor

/**
 * The SDK's network logging as [SecureHttpClientFactory] receives it: the interceptor that
 * ClientBuilderLambda and OkHttpConfigurer add to every client builder.
 */
class LogProvider(val interceptor: Interceptor)

/** The names the client-builder steps read [LogProvider] under. */
typealias InterceptorHolder = LogProvider

typealias LoggingInterceptorProvider = LogProvider
