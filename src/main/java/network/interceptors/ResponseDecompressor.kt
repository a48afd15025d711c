/*
 * Unwraps gzip-encoded response bodies. When Content-Encoding is exactly "gzip", the body source
 * is wrapped in a GzipSource and the response is rebuilt without Content-Encoding and
 * Content-Length. Responses with a null body or any other encoding are returned unchanged.
 */
package network.interceptors

import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer

object ResponseDecompressor {
    fun decompressGzip(response: Response): Response {
        if (response.body == null) {
            return response
        }
        val contentEncoding: String? = response.headers["Content-Encoding"]
        if (contentEncoding != null && contentEncoding == "gzip") {
            // The length is -1 because the decompressed size is unknown until the stream is read.
            val contentLength: Long = -1L
            val gzipSource = GzipSource(response.body!!.source())
            val strippedHeaders = response.headers.newBuilder()
                .removeAll("Content-Encoding")
                .removeAll("Content-Length")
                .build()
            return response.newBuilder().headers(strippedHeaders)
                .body(
                    RealResponseBody(
                        response.body!!.contentType().toString(),
                        contentLength,
                        gzipSource.buffer()
                    )
                )
                .build()
        }
        return response
    }
}
