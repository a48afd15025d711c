/*
 * Exposes the OkHttpClientProvider as a property; coroutineScopes is only a constructor parameter.
 */
package org.koin.generated.DefaultKy

class OkConnector(
    val okHttpClientProvider: OkHttpClientProvider,
    coroutineScopes: CoroutineScopes,
)
