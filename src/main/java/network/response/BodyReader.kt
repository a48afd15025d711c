/*
 * Copies a network response body into a fresh Okio buffer, handing the body to closeQuietly
 * whether writing succeeds or fails.
 */
package network.response

import app.mobile.callbacks.CommonUtils
import coil3.network.NetworkResponseBody
import okio.Buffer

object BodyReader {
    @JvmStatic
    suspend fun readBody(body: NetworkResponseBody): Buffer {
        val buffer = Buffer()
        try {
            body.writeTo(buffer)
        } catch (error: Throwable) {
            CommonUtils.closeQuietly(body, error)
            // Rethrown so callers never receive a partly filled buffer.
            throw error
        }
        CommonUtils.closeQuietly(body, null)
        return buffer
    }
}
