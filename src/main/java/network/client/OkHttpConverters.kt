/*
 * Converts between D5 request and response models and OkHttp types. Outgoing request bodies are
 * serialised into memory, and headers are copied value by value. Incoming responses keep their
 * headers and timing, wrap the body source, and keep the raw OkHttp response too.
 */
package network.client

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString

internal object OkHttpConverters {
    /**
     * Copies header pairs one at a time, so repeated names keep all their values. The body is null
     * when the response has none.
     */
    fun toNetworkResponse(response: Response): D5.t_2 {
        val code = response.code
        val sentRequestAtMillis = response.sentRequestAtMillis
        val receivedResponseAtMillis = response.receivedResponseAtMillis
        val headers = D5.q_2.a_2()
        for ((name, value) in response.headers) {
            headers.a(name, value)
        }
        return D5.t_2(
            code,
            sentRequestAtMillis,
            receivedResponseAtMillis,
            D5.q_2(headers.a.toMap()),
            response.body?.source()?.let { D5.u_2(it) },
            response
        )
    }

    /**
     * A body is attached only when request.d is non-null. It is serialised to a ByteString and
     * then wrapped as an OkHttp RequestBody.
     */
    suspend fun toOkHttpRequest(request: D5.r_2): Request {
        return Request.Builder()
            .url(request.a)
            .method(
                method = request.b,
                body = request.d?.let { it.toRequestBody()?.let { body -> body.toRequestBody() } }
            )
            .headers(request.c.toOkHttpHeaders())
            .build()
    }

    /**
     * Writes the whole body into an in-memory buffer and reads it back in full, so large bodies
     * are held entirely in memory.
     */
    suspend fun D5.s_2.toRequestBody(): ByteString? {
        val buffer = Buffer()
        a(buffer)
        return buffer.readByteString(buffer.size)
    }

    // Each header value is added separately, non-ASCII values allowed
    private fun D5.q_2.toOkHttpHeaders(): Headers {
        val headers = Headers.Builder()
        for ((key, values) in this.a) {
            for (value in values) {
                headers.addUnsafeNonAscii(key, value)
            }
        }
        return headers.build()
    }
}
