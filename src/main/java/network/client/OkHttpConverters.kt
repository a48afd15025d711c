/*
 * Converts between Coil's network types and OkHttp's. Requests become OkHttp Requests with a fully
 * buffered body and copied headers. OkHttp Responses become NetworkResponses that keep the
 * original response attached.
 */
package network.client

import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkRequestBody
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString

internal object OkHttpConverters {
    /**
     * The body wraps the live source without reading it, so it stays usable only while the OkHttp
     * response is open; a response without a body yields a null body.
     */
    fun toNetworkResponse(response: Response): NetworkResponse {
        val code = response.code
        val sentRequestAtMillis = response.sentRequestAtMillis
        val receivedResponseAtMillis = response.receivedResponseAtMillis
        val headers = NetworkHeaders.Builder()
        // A repeated header name adds one entry per value, so no value is lost.
        for ((name, value) in response.headers) {
            headers.add(name, value)
        }
        return NetworkResponse(
            code,
            sentRequestAtMillis,
            receivedResponseAtMillis,
            headers.build(),
            response.body?.source()?.let { NetworkResponseBody(it) },
            response
        )
    }

    suspend fun toOkHttpRequest(request: NetworkRequest): Request {
        return Request.Builder()
            .url(request.url)
            .method(
                method = request.method,
                body = request.body?.let { it.toRequestBody()?.let { body -> body.toRequestBody() } }
            )
            .headers(request.headers.toOkHttpHeaders())
            .build()
    }

    suspend fun NetworkRequestBody.toRequestBody(): ByteString? {
        val buffer = Buffer()
        writeTo(buffer)
        // Reading buffer.size bytes drains the whole buffer, so the result holds everything
        // writeTo wrote.
        return buffer.readByteString(buffer.size)
    }

    // Each header value is added separately, non-ASCII values allowed
    private fun NetworkHeaders.toOkHttpHeaders(): Headers {
        val headers = Headers.Builder()
        for ((key, values) in this.asMap()) {
            for (value in values) {
                headers.addUnsafeNonAscii(key, value)
            }
        }
        return headers.build()
    }
}
