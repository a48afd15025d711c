/*
 * Turns successful 204 and 205 responses into 200 so callers that expect a body get one.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class NoContentInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (response.isSuccessful && (response.code == 204 || response.code == 205)) {
            // contentLength is -1 when unknown, which counts as no payload. Such bodies, like
            // empty ones, are replaced with an empty JSON object: a 204 with length 0 becomes a
            // 200 with "{}".
            val hasPayload = (response.body?.contentLength() ?: -1L) > 0
            if (hasPayload) {
                return response.newBuilder().code(200).build()
            }
            val newBody = "{}".toResponseBody("application/json".toMediaType())
            return response.newBuilder().code(200).body(newBody).build()
        } else response
    }
}
