/*
 * Lambda that builds a new LoggingInterceptor on NetworkLogger2 at BASIC level on each call.
 */
package org.koin.generated.DefaultKy

internal val loggingInterceptorFactory: () -> LoggingInterceptor = {
    LoggingInterceptor(NetworkLogger2).apply {
        level = HttpLogLevel.BASIC
    }
}
