/*
 * Holds an API URL and key, an HTTP client wrapper, and retry and timeout settings.
 */
package org.koin.generated.DefaultKy

class ApiConfig(
    val url: String,
    val apiKey: String
) {
    val httpClient = HttpClientWrapper()
    var maxRetries = 10
    var timeoutMillis = 10_000L
}
