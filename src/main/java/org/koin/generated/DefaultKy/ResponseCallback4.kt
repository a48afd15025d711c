/*
 * Bridges an OkHttp Callback to a suspended coroutine by resuming the captured continuation with a
 * ScreenLoadException, an ErrorResultFactory result or an AppTokenSuccess. onResponse first stores
 * the response and its code in the shared Ref holders, which onFailure and the factory read. A
 * successful body is read in full, unzipped if gzip-encoded and decoded as text. It is then parsed
 * as ELKDataResponse by kotlinx.serialization and, failing that, by Gson.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import org.koin.generated.DefaultKy.LogSupport.ErrorLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import kotlinx.serialization.builtins.nullable

public class ResponseCallback4(
    private val `$continuation`: Continuation<Any?>,
    private val `$responseHolder`: Ref.IntRef,
    private val `$response`: Ref.ObjectRef<Response>,
) : Callback {
    /**
     * The code is whatever $responseHolder.element already holds, because only onResponse sets it. A
     * null exception message is replaced by a fixed text.
     */
    override fun onFailure(call: Call, e: IOException): Unit {
    val httpStatus: Ref.IntRef = `$responseHolder`
    val code: Int = httpStatus.element
    val message: String = e.message ?: "Error message was empty"
    `$continuation`.resume(ScreenLoadException(message, code, null))
  }

    override fun onResponse(call: Call, response: Response): Unit {
    `$response`.element = response
    // The code is stored before the factory is built from the same holder, so error results see
    // this status.
    `$responseHolder`.element = response.code
    val errorFactory: ErrorResultFactory = ErrorResultFactory(`$responseHolder`, response)
    // For codes outside 200..299 no parsing happens, and the error result is built before the body
    // is closed.
    if (!response.isSuccessful) {
      val errorResult = errorFactory()
      response.body?.close()
      `$continuation`.resume(errorResult)
    }
    else{
      val headers: Headers = response.headers
      val body: ResponseBody? = response.body
      if (body != null) {
        val source: BufferedSource = body.source()
        if (source != null) {
          var buffer: Buffer = source.buffer
          try {
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body, so buffer
            // holds every byte.
            source.request(Long.MAX_VALUE)
            // The header match ignores case. A gzip body is replaced by the data read through
            // GzipSource.
            if ("gzip".equals(headers["Content-Encoding"], true)) {
              GzipSource(buffer).use { gzipSource ->
                buffer = Buffer()
                buffer.writeAll(gzipSource)
              }
            }
          } catch (e: IOException) {
            // Read or unzip failures resume with the status code already stored.
            `$continuation`.resume(ScreenLoadException(e.message ?: "Error message was empty", `$responseHolder`.element, null))
            return
          }
          val mediaType: MediaType? = body.contentType()
          // For Content-Type text/plain; charset=ISO-8859-1 this is ISO-8859-1; with no type or no
          // charset it is UTF-8.
          val charset: Charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
          var responseFromJSON: Any? = null
          val responseBody: String = buffer.readString(charset)
          // A blank body skips both parsers and ends in the error result.
          if (!responseBody.isBlank()) {
            val methodResult: Result<Any?> = runCatching {
              JsonConfig.JSON.decodeFromString(ELKDataResponse.serializer().nullable, responseBody)
            }
            responseFromJSON = methodResult.getOrNull()
            // A thrown error and a null decode are both logged under the PARSER tag with the raw
            // body.
            if ((methodResult.isFailure || responseFromJSON == null)) {
              val exception: Throwable? = methodResult.exceptionOrNull()
              ErrorLogger.log("Kotlin serializer couldn't deserialize ${ELKDataResponse::class.java} - " + responseBody + " \nCause: ", exception, "PARSER")
            }
          }
          // Gson runs only when a non-blank body got no value from the first parser.
          if (responseFromJSON == null && !responseBody.isBlank()) {
            val responseFromGSON: Result<Any?> = runCatching {
              JsonConfig.GSON.fromJson(responseBody, ELKDataResponse::class.java)
            }
            responseFromJSON = responseFromGSON.getOrNull()
            if ((responseFromGSON.isFailure || responseFromJSON == null)) {
              val exception: Throwable? = responseFromGSON.exceptionOrNull()
              ErrorLogger.log("Gson couldn't deserialize ${ELKDataResponse::class.java} - " + responseBody + " \nCause: ", exception, "PARSER")
            }
          }
          if (responseFromJSON == null) {
            `$continuation`.resume(errorFactory().also { body.close() })
          }
          else{
            // On success the body is closed here, before resuming with the stored status code and
            // the parsed value.
            val localResponse: Response? = `$response`.element
            if (localResponse != null) {
              val localBody: ResponseBody? = localResponse.body
              localBody?.close()
            }
            // The code resumed with is response.code, stored at the top of onResponse.
            `$continuation`.resume(AppTokenSuccess(`$responseHolder`.element, responseFromJSON))
          }
        }
      }
    }
  }
}
