/*
 * OkHttp callback that turns an HTTP response into a result for a suspended coroutine, delivering
 * errors as values through resume rather than as thrown exceptions. The caller supplies the
 * continuation and two Ref holders, which onResponse fills with the response and status code for
 * the caller to read later. A successful response is fully buffered, decompressed if gzipped and
 * decoded with the charset from its content type. It is then parsed as ApiResponse, with
 * kotlinx.serialization tried first and Gson second. A parse that yields nothing, or a non-2xx
 * status, resumes with the ResponseErrorProvider result.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import logging.LogSupport
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

internal class ResponseCallback(
    @JvmField val continuation: Continuation<Any?>,
    @JvmField val statusCode: Ref.IntRef,
    @JvmField val responseRef: Ref.ObjectRef<Response?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // statusCode still holds whatever the caller stored in it, because only onResponse updates
        // it.
        continuation.resume(
            ScreenLoadException(e.message ?: "Error message was empty", statusCode.element, null)
        )
    }

    override fun onResponse(call: Call, response: Response) {
        responseRef.element = response
        statusCode.element = response.code
        // The provider is built before the success check, so the unparseable-body path and the
        // non-2xx path share one provider.
        val provideFailureResult = ResponseErrorProvider(statusCode, response)
        if (response.isSuccessful) {
            val headers = response.headers
            val body = response.body ?: return
            val source = body.source()
            // Requesting Long.MAX_VALUE pulls the whole body into source.buffer before it is read.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer
            // The header match ignores case, so "GZIP" also triggers decompression into a fresh
            // Buffer.
            if ("gzip".equals(headers["Content-Encoding"], true)) {
                buffer = GzipSource(buffer).use { gzip ->
                    Buffer().apply {
                        writeAll(gzip)
                    }
                }
            }
            val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            val content = buffer.readString(charset)

            val kotlinValue: ApiResponse? = if (content.isBlank()) {
                null
            } else {
                val parsed = runCatching {
                    JsonConfig.json().decodeFromString(ApiResponse.serializer().nullable, content)
                }
                val value = parsed.getOrNull()
                if (parsed.isFailure || value == null) {
                    LogSupport.log(
                        "Kotlin serializer couldn't deserialize ${ApiResponse::class.java} - $content \nCause: ",
                        parsed.exceptionOrNull(),
                        "PARSER",
                        false,
                        12
                    )
                }
                value
            }

            // Gson is the fallback when the Kotlin serializer yields nothing
            val result: Any? = kotlinValue ?: if (!content.isBlank()) {
                val parsed = runCatching { JsonConfig.gson().fromJson(content, ApiResponse::class.java) }
                val value = parsed.getOrNull()
                if (parsed.isFailure || value == null) {
                    LogSupport.log(
                        "Gson couldn't deserialize ${ApiResponse::class.java} - $content \nCause: ",
                        parsed.exceptionOrNull(),
                        "PARSER",
                        false,
                        12
                    )
                }
                value
            } else null

            if (result == null) {
                continuation.resume(provideFailureResult())
                return
            }
            // The body is closed only on the success path, after its content has been read.
            responseRef.element?.run {
                body?.close()
            }
            continuation.resume(ResponseSuccess(statusCode.element, result))
        } else continuation.resume(provideFailureResult())
    }
}
