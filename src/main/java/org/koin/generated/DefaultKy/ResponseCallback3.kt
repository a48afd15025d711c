/*
 * Bridges an OkHttp call to a suspended coroutine by resuming the stored continuation with a
 * ScreenLoadException, an error from HttpErrorSupplier, or an AppTokenSuccess carrying parsed
 * Offers. The status code and raw response are written into shared Ref holders, so the caller can
 * read them after resumption. Successful bodies are fully buffered, gunzipped when the header says
 * so and decoded with the response charset. They are then parsed first with kotlinx.serialization
 * and then with Gson.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

class ResponseCallback3(
    private val continuation: Continuation<Any?>, private val statusCode: Ref.IntRef, private val rawResponse: Ref.ObjectRef<Response?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // The status code passed here is whatever the Ref already holds, since onFailure does not
        // update it.
        continuation.resume(ScreenLoadException(e.message?:"Error message was empty",statusCode.element, null))
    }

    override fun onResponse(call: Call, response: Response) {
        rawResponse.element = response
        statusCode.element = response.code
        val supplier = HttpErrorSupplier(statusCode,response)
        
        if (response.isSuccessful) {
            val responseHeaders = response.headers
            response.body?.source()?.let { source ->
                source.request(Long.MAX_VALUE)
                // request(Long.MAX_VALUE) forces the whole body into this buffer. For gzip, the
                // variable is replaced by a decompressed copy.
                var buffer = source.buffer
                
                if ("gzip".equals(responseHeaders["Content-Encoding"], ignoreCase = true)) {
                    GzipSource(buffer).use {
                        buffer = Buffer().apply { writeAll(it) }
                    }
                }

                val contentType = response.body?.contentType()
                // A Content-Type without a charset, or a missing Content-Type, falls back to
                // UTF-8.
                val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val body = buffer.readString(charset)
                         
                val kotlinResult = body.takeIf { it.isNotBlank() }?.let {
                    val parsed = runCatching { JsonConfig.json.decodeFromString(Offers.serializer().nullable, it) }
                    parsed.getOrNull().also { value ->
                        if (value == null) {
                            LogSupport.ErrorLogger.log("Kotlin serializer couldn't deserialize ${Offers::class.java} - $it \nCause: ", parsed.exceptionOrNull(), "PARSER")
                        }
                    }
                }
                
                // Gson is tried only when kotlinx parsing yields null, including for a literal
                // JSON null. A blank body skips both parsers and leaves the result null.
                val result = kotlinResult ?: body.takeIf { it.isNotBlank() }?.let {
                    val parsed = runCatching {
                        JsonConfig.gson.fromJson(it, Offers::class.java)
                    }
                    parsed.getOrNull().also { value ->
                        if (value == null) {
                            LogSupport.ErrorLogger.log("Gson couldn't deserialize ${Offers::class.java} - $it \nCause: ", parsed.exceptionOrNull(), "PARSER")
                        }
                    }
                }
                
                 // A body that neither parser accepts is reported through HttpErrorSupplier, the
                 // same way as a non-2xx status.
                 if (result == null) {
                    continuation.resume(supplier())
                    return@let
                }
                rawResponse.element?.body?.close()
                continuation.resume(AppTokenSuccess<Offers>(statusCode.element, result))
            }
        } else {
             continuation.resume(supplier())
        }
    }
}
