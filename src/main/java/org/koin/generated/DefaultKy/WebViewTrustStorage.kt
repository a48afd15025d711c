package org.koin.generated.DefaultKy

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Keeps the trust manager the SDK's web views check certificates with; setupWebView makes it once
 * and reuses it. [trustConfig] is the key store it is made from: null, the platform's CA store (no
 * certificate of the SDK's own is in the tree).
 */
object WebViewTrustStorage {
    var trustManager: X509TrustManager? = null

    val trustConfig: KeyStore? = null

    fun createTrustManager(keyStore: KeyStore?): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}

/** Gives setupWebView the shared [WebViewTrustStorage]. */
object AuthStorageFactory : () -> WebViewTrustStorage {
    override fun invoke(): WebViewTrustStorage = WebViewTrustStorage
}

/** Gives setupLegacyWebView the shared [WebViewTrustStorage]. */
object LegacyAuthStorageFactory : () -> WebViewTrustStorage {
    override fun invoke(): WebViewTrustStorage = WebViewTrustStorage
}
