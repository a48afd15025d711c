/*
 * Configures an OkHttp builder with 15-second connect, read and write timeouts, redirect following
 * and connection retry. When TrustHolder supplies a trust manager, it also installs a TLS socket
 * factory built on that manager. Each of the three function properties wraps this instance in its
 * own lambda class.
 */
package org.koin.generated.DefaultKy

import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class SecureHttpClientFactory(
    val logProvider: LogProvider,
    private val trustHolder: TrustHolder
) : HttpClientConfig {
    fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Changes the builder that is passed in and returns that same builder, so callers can keep
        // chaining calls.
        return builder.apply {
            // Настройка таймаутов
            connectTimeout(15000, TimeUnit.MILLISECONDS)
            readTimeout(15000, TimeUnit.MILLISECONDS)
            writeTimeout(15000, TimeUnit.MILLISECONDS)

            // Настройка перенаправлений
            followRedirects(true)
            followSslRedirects(true)

            // Настройка SSL через TrustHolder; при ошибке остаётся фабрика сокетов по умолчанию
            val trustManager: X509TrustManager? = runCatching {
                // A null result is treated like an exception here and leaves the default socket
                // factory in place.
                trustHolder.getTrustManager()
            }.getOrNull()

            if (trustManager != null) {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                // The same trust manager is given to OkHttp, so its certificate checks match the
                // ones the SSL context makes.
                sslSocketFactory(sslContext.socketFactory, trustManager)
            }

            // Повтор при ошибке соединения
            retryOnConnectionFailure(true)
        }
    }

    override val trustManagerHolder: (OkHttpClient.Builder) -> OkHttpClient.Builder = ClientBuilderLambda(this)
    val sessionCache: (OkHttpClient.Builder) -> OkHttpClient.Builder = OkHttpConfigLambda(this)
    val retryHandler: (Any) -> Any = OkHttpConfigurer(this)
}
