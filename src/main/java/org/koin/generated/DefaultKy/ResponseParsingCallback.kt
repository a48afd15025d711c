/*
 * Bridges an OkHttp callback to a coroutine continuation. onResponse first stores the response and
 * its status code in the shared refs. It then either resumes with the error built by
 * ErrorResponseLambda, or reads the whole body, un-gzips it when needed and decodes it with the
 * declared charset. The text is parsed as ConfigResponse, trying kotlinx.serialization before
 * Gson. The shared status holder supplies the status code for each ScreenLoadException.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import org.koin.generated.DefaultKy.LogSupport as SdkLog

/**
 * Resumes the continuation with ScreenLoadException on network failure, HTTP error or an unparseable
 * body, and with AppTokenSuccess otherwise.
 */
class ResponseParsingCallback(
    private val continuation: Continuation<Any?>,
    private val statusCodeHolder: Ref.IntRef,
    private val responseRef: Ref.ObjectRef<Response?>
) : Callback {

    /**
     * Here no response exists, so the status code is whatever the holder held when the call was
     * made.
     */
    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        continuation.resume(
            ScreenLoadException(
                e.message ?: "Error message was empty",
                this.statusCodeHolder.element,
                null
            )
        )
    }

    override fun onResponse(
        call: Call,
        response: Response
    ) {
        // Both values are stored first so that ErrorResponseLambda and later exceptions see the
        // real code, for example 404 rather than the earlier holder value.
        responseRef.element = response
        this@ResponseParsingCallback.statusCodeHolder.element = response.code

        // Built over the same holder and response, but called only when an error result is needed.
        val apiError2Access = ErrorResponseLambda(statusCodeHolder, response)
        if (!response.isSuccessful) {
            val error = apiError2Access()
            // The body is never read on this path, so it is closed here to release the response.
            response.body?.close()
            continuation.resume(error)
            return
        }

        val headers = response.headers
        val body = response.body ?: return

        val source = body.source()
        val responseString = try {
            // Requesting Long.MAX_VALUE bytes buffers the whole body into source.buffer. It
            // returns false at end of stream rather than throwing.
            source.request(Long.MAX_VALUE)

            var buffer = source.buffer
            // The header check ignores case. A gzip body is inflated into a new Buffer, which
            // replaces the raw one.
            if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                GzipSource(buffer).use { gzipSource ->
                    buffer = Buffer().apply { writeAll(gzipSource) }
                }
            }

            // Uses the charset from Content-Type, for example ISO-8859-1 from "application/json;
            // charset=ISO-8859-1", and UTF-8 when it is absent.
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            buffer.readString(charset)
        } catch (e: IOException) {
            body.close()
            continuation.resume(
                ScreenLoadException(
                    e.message ?: "Error message was empty",
                    this.statusCodeHolder.element,
                    null
                )
            )
            return
        }

        // Falls back to Gson when kotlinx.serialization yields no value.
        val result: ConfigResponse? =
            (if (responseString.isNotBlank()) {
                // runCatching keeps a parse exception as the logged cause. A null result, thrown
                // or decoded, falls through to the Gson attempt.
                runCatching {
                    JsonConfig.JSON.decodeFromString<ConfigResponse?>(responseString)
                }.let { parsed ->
                    parsed.getOrNull().also {
                        if (it == null) {
                            SdkLog.error(
                                "Kotlin serializer couldn't deserialize ${ConfigResponse::class.java}" +
                                        " - $responseString \nCause: ",
                                parsed.exceptionOrNull(),
                                "PARSER",
                                false,
                                12
                            )
                        }
                    }
                }
            } else {
                null
            }) ?: run {
                // A blank body skips both parsers and leaves result null.
                if (responseString.isNotBlank()) {
                    runCatching {
                        JsonConfig.GSON.fromJson(responseString, ConfigResponse::class.java)
                    }.let { parsed ->
                        parsed.getOrNull().also {
                            if (it == null) {
                                SdkLog.error(
                                    "Gson couldn't deserialize ${ConfigResponse::class.java} " +
                                            "- $responseString \nCause: ",
                                    parsed.exceptionOrNull(),
                                    "PARSER",
                                    false,
                                    12
                                )
                            }
                        }
                    }
                } else {
                    null
                }
            }

        // An unparseable body on a successful HTTP status still resumes with the
        // ErrorResponseLambda result.
        if (result == null) {
            continuation.resume(apiError2Access().also { body.close() })
            return
        }

        // Closes the stored response's body before resuming with the parsed result and status
        // code.
        responseRef.element?.body?.close()
        continuation.resume(AppTokenSuccess(this@ResponseParsingCallback.statusCodeHolder.element, result))
    }
}
