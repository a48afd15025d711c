/*
 * Adapts an OkHttp callback to a suspended continuation that receives an AppTokenResult. A failed
 * call resumes with ScreenLoadException. A response first stores its status code in the attempt
 * ref and itself in responseRef. A successful body is then fully buffered, gunzipped if marked
 * gzip, decoded to text and parsed into ExchangeTokenResponse, trying the Kotlin serializer before
 * Gson. A parsed body resumes with AppTokenSuccess, while a non-success status or an unparsable
 * body resumes with what ErrorResponseFactory produces.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

private class AppTokenResponseCallback(
    private val continuation: Continuation<AppTokenResult>,
    private val attempt: Ref.IntRef,
    private val responseRef: Ref.ObjectRef<Response>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // No response exists on this path, so the status code is whatever value the attempt ref
        // already holds.
        continuation.resume(
            ScreenLoadException(
                statusCode = attempt.element,
                errorMessage = e.message ?: "Error message was empty",
                reason = null
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        responseRef.element = response
        // Overwrites the shared ref with the HTTP status, so both the error factory and the
        // success result report this code.
        attempt.element = response.code
        val errorFactory = ErrorResponseFactory(attempt, response)
        if (response.isSuccessful) {
            val body = response.body ?: return

            val responseBuffer = try {
                // request(Long.MAX_VALUE) makes the source load the whole body into its buffer, so
                // buffer holds the complete payload before decompression or reading.
                val source = body.source().apply { request(Long.MAX_VALUE) }
                val buffer = source.buffer
                // The header match ignores case, so "GZIP" also triggers decompression; any other
                // or missing encoding uses the raw buffer.
                when {
                    "gzip".equals(response.headers["Content-Encoding"], ignoreCase = true) ->
                        GzipSource(buffer).use { gzipSource -> Buffer().apply { writeAll(gzipSource) } }

                    else -> buffer
                }
            } catch (e: IOException) {
                // A read or decompression I/O error resumes with ScreenLoadException carrying the
                // status code just recorded.
                continuation.resume(ScreenLoadException(statusCode = attempt.element, errorMessage = e.message ?: "Error message was empty", reason = null))
                return
            }

            // The charset declared in Content-Type is used; with no content type or no charset
            // parameter, UTF-8 is used.
            val charset = body.contentType()?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            val responseBody = responseBuffer.readString(charset)
            // A blank body skips both parsers and leaves resultBody null; otherwise a Kotlin
            // decode that fails or yields null is logged and falls through to Gson.
            val resultBody = (if (responseBody.isNotBlank()) {
                val kotlinResult = runCatching {
                    JsonConfig.JSON.decodeFromString<ExchangeTokenResponse?>(responseBody)
                }
                kotlinResult.getOrNull()
                    ?: run {
                        LogSupport.logger.h(
                            "Kotlin serializer couldn't deserialize ${ExchangeTokenResponse::class.java} - $responseBody \nCause: ",
                            kotlinResult.exceptionOrNull(),
                            "PARSER"
                        )
                        null
                    }
            } else null) ?: if (responseBody.isNotBlank()) {
                // Gson runs only after the Kotlin serializer gave null, and its failure is logged
                // with the same PARSER tag.
                val gsonResult = runCatching {
                    JsonConfig.GSON.fromJson(responseBody, ExchangeTokenResponse::class.java)
                }
                gsonResult.getOrNull()
                    ?: run {
                        LogSupport.logger.h(
                            "Gson couldn't deserialize ${ExchangeTokenResponse::class.java} - $responseBody \nCause: ",
                            gsonResult.exceptionOrNull(),
                            "PARSER"
                        )
                        null
                    }
            } else null
            if (resultBody != null) {
                // The response body is closed before the continuation resumes with the parsed
                // result.
                responseRef.element?.body?.close()
                continuation.resume(
                    AppTokenSuccess(
                        code = attempt.element,
                        body = resultBody
                    )
                )
            } else {
                // also runs after errorFactory() returns, so the body is still open while the
                // error result is built.
                continuation.resume(errorFactory().also { responseRef.element?.body?.close() })
            }
        } else {
            continuation.resume(errorFactory().also { responseRef.element?.body?.close() })
        }
    }
}
