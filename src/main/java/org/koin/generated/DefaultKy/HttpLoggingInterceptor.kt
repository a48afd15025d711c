/*
 * Logs each HTTP exchange that passes through the OkHttp chain to a NetworkLogSink, at the detail
 * chosen by level. NONE passes the request straight through, and BASIC logs one request line and
 * one response line. HEADERS adds both header sets, and BODY also adds the request and response
 * bodies. Each call gets a number from tryCount so its lines can be matched. Each block of output
 * is written under lock, so lines from concurrent calls don't interleave. Response bodies are
 * fully buffered and read through clones, so the caller still receives the whole body.
 */
package org.koin.generated.DefaultKy

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor.Level
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class HttpLoggingInterceptor(
    @JvmField val logger: NetworkLogSink
) : Interceptor {
    @JvmField
    @Volatile
    var redactedHeaders = emptySet<String>()

    @JvmField
    @Volatile
    var level: Level = Level.NONE

    @JvmField
    val lock = Any()

    /**
     * contador das chamadas interceptadas, usado para identificar as linhas de log
     */
    @JvmField
    var tryCount = 0

    /**
     * Always switches to BASIC, whatever the current level, and returns this for chaining.
     */
    fun setLevel(): HttpLoggingInterceptor {
        return apply {
            this.level = Level.BASIC
        }
    }

    fun logHeader(headers: Headers, i: Int) {
        val value = if (headers.name(i) in redactedHeaders) "██" else headers.value(i)
        logger.log(headers.name(i) + ": " + value)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The level is read once, so a concurrent change can't alter the detail partway through
        // one call.
        val level = this.level

        // The counter is guarded by the instance monitor, not by lock. Calls at NONE still take a
        // number, and the first call gets 1.
        val callId = synchronized(this) { ++tryCount }
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }

        val logBody = level == Level.BODY
        val logHeaders = logBody || level == Level.HEADERS

        val requestBody = request.body
        val connection = chain.connection()

        // Holds the connection's protocol after a leading space, or is empty when
        // chain.connection() is null, as it is for application interceptors.
        val connectionHost =
            connection?.let { " ${it.protocol()}" } ?: ""
        var requestStartMsg = "--> ${request.method} ${request.url}$connectionHost"
        // Without headers, the size goes on the start line instead, for example "3 --> POST <url>
        // (12-byte body)".
        if (!logHeaders && requestBody != null) {
            requestStartMsg += " (${requestBody.contentLength()}-byte body)"
        }
        synchronized(lock) {
            logger.log("$callId $requestStartMsg")
            if (logHeaders) {
                val headers = request.headers
                if (requestBody != null) {
                    // Content-Type and Content-Length come from the body when the headers lack them.
                    requestBody.contentType()?.let {
                        if (headers["Content-Type"] == null) {
                            logger.log("Content-Type: $it")
                        }
                    }
                    if (requestBody.contentLength() != -1L) {
                        if (headers["Content-Length"] == null) {
                            logger.log("Content-Length: ${requestBody.contentLength()}")
                        }
                    }
                }

                for (i in 0 until headers.size) {
                    logHeader(headers, i)
                }

                if (!logBody || requestBody == null) {
                    logger.log("$callId --> END ${request.method}")
                } else if (request.headers["Content-Encoding"].let {
                        it != null && !it.equals("identity", ignoreCase = true) &&
                            !it.equals("gzip", ignoreCase = true)
                    }) {
                    logger.log("$callId --> END ${request.method} (encoded body omitted)")
                } else if (requestBody.isDuplex()) {
                    logger.log("$callId --> END ${request.method} (duplex request body omitted)")
                } else if (requestBody.isOneShot()) {
                    logger.log("$callId --> END ${request.method} (one-shot body omitted)")
                } else {
                    // Writing into a separate buffer is possible because the body is neither
                    // duplex nor one-shot, so OkHttp can write it again when the request is sent.
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)

                    val contentType = requestBody.contentType()
                    val charset: Charset = contentType?.charset(StandardCharsets.UTF_8)
                        ?: StandardCharsets.UTF_8
                    logger.log("")
                    if (isPrintableBuffer(buffer)) {
                        logger.log(buffer.readString(charset))
                        logger.log("$callId --> END ${request.method} (${requestBody.contentLength()}-byte body)")
                    } else {
                        logger.log("$callId --> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
                    }
                }
            }
            logger.log("")
        }
        // Timing starts after request logging, so tookMs covers only the rest of the chain.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and rethrown unchanged, so the caller sees the same exception.
            logger.log("$callId <-- HTTP FAILED: $e")
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        synchronized(lock) {
            val responseBody = response.body!!
            val contentLength = responseBody.contentLength()
            // A contentLength of -1 means the length is unknown, and it shows as "unknown-length"
            // in the non-header summary.
            val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
            val segmentString =
                response.message.takeIf { it.isNotEmpty() }?.let { " ${response.message}" } ?: ""
            logger.log("$callId <-- ${response.code}$segmentString ${response.request.url} (${tookMs}ms${if (!logHeaders) ", $bodySize body" else ""})")
            if (logHeaders) {
                val headers = response.headers
                for (i in 0 until headers.size) {
                    logHeader(headers, i)
                }

                // promisesBody is false for responses such as those to HEAD requests or bare 204
                // and 304 replies, so nothing is read.
                if (!logBody || !response.promisesBody()) {
                    logger.log("$callId <-- END HTTP")
                } else if (response.headers["Content-Encoding"].let {
                        it != null && !it.equals("identity", ignoreCase = true) &&
                            !it.equals("gzip", ignoreCase = true)
                    }) {
                    logger.log("$callId <-- END HTTP (encoded body omitted)")
                } else {
                    val source = responseBody.source()
                    // The body is buffered in the source and only clones are read, so the bytes
                    // stay available to whoever consumes the body next.
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    var buffer = source.buffer
                    var gzippedLength: Long? = null
                    // A gzip body is inflated from a clone. For example, 200 gzipped bytes that
                    // inflate to 1000 end with "(1000-byte, 200-gzipped-byte body)".
                    if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                        gzippedLength = buffer.size
                        GzipSource(buffer.clone()).use { gzippedResponseBody ->
                            buffer = Buffer()
                            buffer.writeAll(gzippedResponseBody)
                        }
                    }

                    val contentType = responseBody.contentType()
                    val charset: Charset = contentType?.charset(StandardCharsets.UTF_8)
                        ?: StandardCharsets.UTF_8
                    // When isPrintableBuffer rejects the buffer, the log ends here with the
                    // decoded size, and the method returns before the trailing blank line.
                    if (!isPrintableBuffer(buffer)) {
                        logger.log("")
                        logger.log("$callId <-- END HTTP (binary ${buffer.size}-byte body omitted)")
                        return response
                    }

                    // A declared length of 0 skips printing, while an unknown length of -1 still
                    // prints the buffered text.
                    if (contentLength != 0L) {
                        logger.log("")
                        logger.log(buffer.clone().readString(charset))
                    }

                    if (gzippedLength != null) {
                        logger.log("$callId <-- END HTTP (${buffer.size}-byte, $gzippedLength-gzipped-byte body)"
                        )
                    } else {
                        logger.log("$callId <-- END HTTP (${buffer.size}-byte body)")
                    }
                }
            }
        }
        // A blank line separates this exchange from the next call's output.
        logger.log("")
        return response
    }
}
