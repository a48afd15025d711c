package org.koin.generated.DefaultKy

/** Where the SDK's HTTP logging interceptor writes its lines: OkHttp's logging-interceptor Logger. */
typealias NetworkLogSink = okhttp3.logging.HttpLoggingInterceptor.Logger

/** The SDK's HTTP logging interceptor as loggingInterceptorFactory names it. */
typealias LoggingInterceptor = HttpLoggingInterceptor

/** How much the logging interceptor writes: OkHttp's logging-interceptor levels. */
typealias HttpLogLevel = okhttp3.logging.HttpLoggingInterceptor.Level
