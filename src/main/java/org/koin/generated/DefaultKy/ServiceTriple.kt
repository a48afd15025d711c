/*
 * Implements ElkRepository over OkHttp and turns asynchronous calls into suspend functions with
 * suspendCoroutine. Each method builds a Request with a method, body, headers and URL, then takes
 * the shared client from the connector holder. It enqueues through FirebasePerfOkHttpClient with a
 * callback object that holds the continuation, a status-code holder starting at -1 and a response
 * holder. If enqueueing throws an IOException, the coroutine resumes at once with an ApiError that
 * carries the message and that status code. fetchElkData sends a GET with default headers.
 * sendFeedback sends a POST with auth headers plus configured headers and returns the callback's
 * result. submitOffersFeedback sends a POST and drops the result.
 */
package org.koin.generated.DefaultKy

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class ServiceTriple(
    private val commonConnector: OkConnectorHolder,
    private val generalRamStorage: GeneralRamStorage,
    private val uiRamStorage: UiRamStorage,
) : ElkRepository {

    override suspend fun fetchElkData(
        partner: String?,
        path: String?,
        name: String?,
    ): Any? {

        // An explicit path takes priority. Otherwise the URL is built from the partner and name.
        val url = path ?: buildElkUrl(partner, name)

        val request = Request.Builder()
            .apply {
                setRequestBody(HttpMethod.GET, null)
                addDefaultHeaders()
                url(url ?: PartnerConfig.decryptPatch(""))
            }
            .build()

        val okClient = commonConnector.okConnector.okHttpClientProvider.okHttpClient

        return suspendCoroutine { continuation ->
            val statusCode = Ref.IntRef()
            // A value of -1 means no HTTP status has been recorded, so an enqueue failure reports
            // -1 in its ApiError.
            statusCode.element = -1
            val response = Ref.ObjectRef<Response?>()
            try {
                // enqueue returns at once, and the coroutine stays suspended until the
                // continuation is resumed. This code resumes it directly only in the catch block,
                // so every other outcome depends on the callback.
                FirebasePerfOkHttpClient.enqueue(
                    okClient.newCall(request),
                    ResponseCallback(continuation, statusCode, response)
                )
            } catch (e: IOException) {
                // A null exception message is replaced so that ApiError always gets text.
                continuation.resume(ApiError(e.message ?: "Error message was empty", statusCode.element, null))
            } finally {
                // This runs right after enqueue returns and closes a body only if the response
                // holder is already set at that moment.
                response.element?.body?.close()
            }
        }
    }

    override suspend fun sendFeedback(
        url: String?,
        sessionId: String?,
        appId: String?,
        message: String?,
    ): Any? {

        val request = Request.Builder()
            .apply {
                setRequestBody(HttpMethod.POST, WidgetRequest(sessionId, appId))
                addAuthHeaders(message)

                // A null header map adds nothing. Configured headers are set after the auth
                // headers, and because header() replaces values, a configured name overrides any
                // earlier value with that name.
                val map = uiRamStorage.state().config.network.headersELK ?: emptyMap()
                for ((key, value) in map) {
                    header(key, value)
                }
                url(url ?: "")
            }
            .build()

        val okClient = commonConnector.okConnector.okHttpClientProvider.okHttpClient

        return suspendCoroutine { continuation ->
            val statusCode = Ref.IntRef()
            statusCode.element = -1
            val response = Ref.ObjectRef<Response?>()
            try {
                FirebasePerfOkHttpClient.enqueue(
                    okClient.newCall(request),
                    JsonCallback(continuation, statusCode, response)
                )
            } catch (e: IOException) {
                continuation.resume(ApiError(e.message ?: "Error message was empty", statusCode.element, null))
            } finally {
                response.element?.body?.close()
            }
        }
    }

    override suspend fun submitOffersFeedback(
        offerSessionId: String?,
        feedbackText: String?,
    ) {
        val path = PartnerConfig.decryptPatch("elk/api/v1/offers-feedback")
        // The offer session id and the feedback text form the POST body.
        val commRequest = CommRequest(offerSessionId, feedbackText)

        val request = Request
            .Builder()
            .apply {
                setRequestBody(HttpMethod.POST, commRequest)
                addDefaultHeaders()
                url(path ?: PartnerConfig.decryptPatch(""))
            }.build()

        val okClient = commonConnector.okConnector.okHttpClientProvider.okHttpClient

        // The call's result is awaited but not returned
        suspendCoroutine<Any?> { continuation ->
            val statusCode = Ref.IntRef()
            statusCode.element = -1
            val response = Ref.ObjectRef<Response?>()
            try {
                FirebasePerfOkHttpClient.enqueue(
                    okClient.newCall(request),
                    JsonResponseCallback(continuation, statusCode, response)
                )
            } catch (e: IOException) {
                continuation.resume(ApiError(e.message ?: "Error message was empty", statusCode.element, null))
            } finally {
                response.element?.body?.close()
            }
        }
    }

    /**
     * The base URL, the fixed segment, the partner id and the prefixUnderscore results for the
     * partner and the name are concatenated in that order, then ".json" is appended.
     */
    fun buildElkUrl(partner: String?, name: String?): String {
        return ApiConfig.baseUrl() +
                "/external_partners/elk/" +
                generalRamStorage.getPartnerId() +
                partner.prefixUnderscore() +
                name.prefixUnderscore() +
                ".json"
    }
}
