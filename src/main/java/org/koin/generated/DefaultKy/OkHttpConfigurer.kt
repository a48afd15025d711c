/*
 * Adds the provider's logging interceptor to an OkHttpClient.Builder, then hands the builder to
 * configureClient; a non-Builder argument fails the cast.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

internal class OkHttpConfigurer(
	private val provider: SecureHttpClientFactory
) : (Any) -> Any {
	override fun invoke(builder: Any): Any {
		val okHttpBuilder = builder as OkHttpClient.Builder
		okHttpBuilder.addInterceptor((run {
	provider.logProvider
} as LoggingInterceptorProvider).interceptor)
		return run {
	provider.configureClient(okHttpBuilder)
		}
	}
}
