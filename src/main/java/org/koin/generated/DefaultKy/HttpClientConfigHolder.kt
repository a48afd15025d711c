package org.koin.generated.DefaultKy

/**
 * The HttpClientConfig HttpClientConfigHolderFactory resolves from the DI container, kept as given.
 */
class HttpClientConfigHolder(val httpClientConfig: HttpClientConfig)
