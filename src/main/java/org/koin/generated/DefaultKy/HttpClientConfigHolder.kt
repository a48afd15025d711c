package org.koin.generated.DefaultKy

/**
 * The HttpClientConfig DependencyResolver8 resolves from the DI container, kept as given.
 */
class HttpClientConfigHolder(val httpClientConfig: HttpClientConfig)
