/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine by resuming the given continuation
 * exactly once per handled outcome. Transport failures become ScreenLoadException. A non-2xx
 * status, or a body that neither kotlinx.serialization nor Gson can turn into RootELKResponse,
 * becomes the result of ScreenLoadExceptionFactory. A parsed body becomes AppTokenSuccess. The
 * caller's statusCode and responseRef objects are written in onResponse, so the caller can read
 * the code and response after resumption.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable

import okhttp3.Response

import okio.Buffer
import okio.GzipSource

class ResponseCallback(
    continuation: Continuation<Any?>,
    private val statusCode: Ref.IntRef,
    private val responseRef: Ref.ObjectRef<Response?>
) : okhttp3.Callback
{
    private val continuation: Continuation<Any?> = continuation

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        // No HTTP response exists here, so statusCode.element is whatever the shared ref already
        // held.
        val errorMessage = e.message ?: "Error message was empty"

        continuation.resume(
            ScreenLoadException(errorMessage, statusCode.element, null)
        )
    }

    override fun onResponse(call: okhttp3.Call, response: Response) {
        // Both refs are set before any branch, so even error results leave the caller able to see
        // the code and response.
        responseRef.element = response
        statusCode.element = response.code

        val errorFactory = ScreenLoadExceptionFactory(statusCode, response)

        // Outside 200..299 the body is never read; it is closed, and the errorFactory result is returned.
        if (!response.isSuccessful) {
            continuation.resume(errorFactory().also { response.body?.close() })
            return
        }

        val headers = response.headers

        val body = response.body ?: return

        val source = body.source() ?: return

        var buffer = source.buffer

        try {
            // Requesting Long.MAX_VALUE bytes pulls the whole body into the source buffer; a
            // shorter body simply ends the request.
            source.request(java.lang.Long.MAX_VALUE)

            // The header comparison ignores case, so a Content-Encoding of "GZIP" also triggers
            // decompression. Inside the block, buffer is replaced by a fresh Buffer that holds the
            // inflated bytes.
            if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                GzipSource(buffer).use { gzip ->
                    buffer = Buffer()

                    buffer.writeAll(gzip)
                }
            }
        } catch (e: IOException) {
            continuation.resume(
                ScreenLoadException(e.message ?: "Error message was empty", statusCode.element, null)
            )
            return
        }

        val contentType = body.contentType()

        // The charset comes from the Content-Type parameter when present, for example
        // "application/json; charset=ISO-8859-1". Otherwise it falls back to UTF-8.
        val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

        val responseStr = buffer.readString(charset).toString()

        var responseObj: Any? = null

        // A blank body skips both parsers, leaves responseObj null, and ends in the errorFactory
        // result.
        if (!responseStr.isBlank()) {

            val kotlinResult = kotlin.runCatching {
                JsonConfig.JSON.decodeFromString(
                    RootELKResponse.serializer().nullable,
                    responseStr
                )
            }
            // Deserialization exceptions are caught by runCatching, so a malformed body yields
            // null here rather than a thrown exception.
            responseObj = kotlinResult.getOrNull()

            if (kotlinResult.isFailure || responseObj == null) {
                LogSupport.error(
                    "Kotlin serializer couldn't deserialize ${RootELKResponse::class.java} - $responseStr \n" +
                            "Cause: ", kotlinResult.exceptionOrNull(), "PARSER", false, 12
                )
            }
        }

        // Gson is tried only when kotlinx.serialization produced nothing, so a body accepted by
        // the first parser is never parsed twice.
        if (responseObj == null) {
            if (!responseStr.isBlank()) {

                val gsonResult = kotlin.runCatching {
                    JsonConfig.GSON.fromJson(
                        responseStr,
                        RootELKResponse::class.java
                    )
                }
                responseObj = gsonResult.getOrNull()

                if (gsonResult.isFailure || responseObj == null) {
                    LogSupport.error(
                        "Gson couldn't deserialize ${RootELKResponse::class.java} - $responseStr \n" +
                                "Cause: ", gsonResult.exceptionOrNull(), "PARSER", false, 12
                    )
                }
            }
        }

        if (responseObj == null) {
            continuation.resume(errorFactory().also { responseRef.element?.body?.close() })
            return
        }

        // On success the body is closed here, after the text has been fully read.
        responseRef.element?.body?.close()

        continuation.resume(
            AppTokenSuccess(statusCode.element, responseObj)
        )
    }
}
