package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

/**
 * Holds the SDK's OkHttpClient for OkConnector: ServiceTriple sends its ELK requests through
 * `okConnector.okHttpClientProvider.okHttpClient`, and the container resolves it by this class (ContainerLambda).
 */
class OkHttpClientProvider(
    val okHttpClient: OkHttpClient,
)
