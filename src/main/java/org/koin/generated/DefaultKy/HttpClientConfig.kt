package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

/**
 * The SDK's HTTP client setup, as the container resolves it (OkHttpBuilderProvider); its
 * implementation is [SecureHttpClientFactory].
 */
interface HttpClientConfig {

    /** Adds the SDK's logging and timeouts, redirects and trust manager to a client builder. */
    val trustManagerHolder: (OkHttpClient.Builder) -> OkHttpClient.Builder
}
