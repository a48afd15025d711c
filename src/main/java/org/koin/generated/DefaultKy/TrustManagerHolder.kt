package org.koin.generated.DefaultKy

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The trust manager the SDK's HTTP clients check server certificates with. No certificate of the
 * SDK's own is in the tree, so it is the platform's default X509 trust manager.
 */
class TrustManagerHolder {

    fun getTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}

/** The name SecureHttpClientFactory takes [TrustManagerHolder] under. */
typealias TrustHolder = TrustManagerHolder
