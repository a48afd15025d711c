package org.koin.generated.DefaultKy

/**
 * The HTTP method of an SDK request (setRequestBody in HttpRequests.kt: GET sends no body, POST the body as
 * JSON). The SDK's requests use only these two (ServiceTriple, EnqueueRequestCoroutine, LoadUrlSuspend).
 */
enum class HttpMethod {
    GET,
    POST,
}
