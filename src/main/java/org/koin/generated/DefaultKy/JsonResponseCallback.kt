/*
 * Connects an OkHttp callback to a suspended continuation. Results go back as successful Results
 * that hold either AppTokenSuccess or an error object, not as thrown exceptions. The HTTP status
 * and the response are written into shared Ref holders, so the caller can read them after
 * resumption. A 2xx body is read in full and gunzipped when the header says so. It is then decoded
 * as ResponseModel with kotlinx.serialization, and Gson is tried if that fails.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.serialization.decodeFromString
import org.koin.generated.DefaultKy.LogSupport.ErrorLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

class JsonResponseCallback(
  @JvmField val continuation: Continuation<Any?>,
  @JvmField val retryCount: Ref.IntRef,
  @JvmField val response: Ref.ObjectRef<Response?>,
) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    // A network failure has no status of its own, so the ScreenLoadException carries whatever
    // retryCount holds at that moment.
    continuation.resumeWith(Result.success(ScreenLoadException(e.message ?: "Error message was empty", retryCount.element, null)))
  }

  override fun onResponse(call: Call, response: Response) {
    this.response.element = response
    // retryCount is overwritten with the HTTP status, such as 200 or 404, and both the error and
    // success results below report that value.
    retryCount.element = response.code
    // Built before the body is touched, so the non-2xx branch and the undecodable-body branch
    // share one factory.
    val failureResult = ResponseErrorFactory(retryCount, response)
    if (response.isSuccessful) {
      val headers = response.headers
      val body = response.body
      val source = body?.source()
      if (body != null && source != null) {
        var buffer = source.buffer
        try {
          // Pulls the entire body into source.buffer, and the string is later read from that
          // buffer rather than from the source.
          source.request(Long.MAX_VALUE)
          // Тело в gzip — распаковываем в новый буфер
          if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            // GzipSource wraps the filled buffer before the variable is reassigned, so writeAll
            // drains the decompressed bytes into the fresh Buffer.
            GzipSource(buffer).use {
              buffer = Buffer()
              buffer.writeAll(it)
            }
          }
        } catch (e: IOException) {
          return continuation.resumeWith(Result.success(ScreenLoadException(e.message ?: "Error message was empty", retryCount.element, null)))
        }
        val type = body.contentType()
        // The charset comes from the Content-Type header, for example charset=windows-1251. It
        // falls back to UTF-8 when the header or its charset parameter is absent.
        val charSet = type?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val resultStr = buffer.readString(charSet)
        val kotlinSerialization: ResponseModel<Any>? = if (resultStr.isBlank()) {
          null
        } else {
          val parsed = runCatching { JsonConfig.JSON.decodeFromString<ResponseModel<Any>?>(resultStr) }
          // A decode that throws and a decode that yields null are both logged. In either case
          // getOrNull gives null, which lets the Gson attempt run.
          if (parsed.isFailure || parsed.getOrNull() == null) {
            ErrorLogger.log("Kotlin serializer couldn't deserialize ${ResponseModel::class.java} - $resultStr \nCause: ", parsed.exceptionOrNull(), "PARSER", false, 12)
          }
          parsed.getOrNull()
        }
        // Если kotlinx.serialization не справился, пробуем Gson
        val gsonData: Any? = kotlinSerialization ?: if (!resultStr.isBlank()) {
          val parsed = runCatching { JsonConfig.GSON.fromJson(resultStr, ResponseModel::class.java) }
          if (parsed.isFailure || parsed.getOrNull() == null) {
            ErrorLogger.log("Gson couldn't deserialize ${ResponseModel::class.java} - $resultStr \nCause: ", parsed.exceptionOrNull(), "PARSER", false, 12)
          }
          parsed.getOrNull()
        } else {
          null
        }

        // A blank 2xx body, such as a 204, leaves both parsers with null, so the failure result is
        // returned after the body is closed.
        val result = gsonData ?: return continuation.resumeWith(Result.success(failureResult.invoke().also { body.close() }))
        // Closes the body through the shared Ref, which holds the response stored at the top of
        // onResponse.
        this.response.element?.body?.close()
        continuation.resumeWith(Result.success(AppTokenSuccess(retryCount.element, result)))
      }
    } else {
      // A non-2xx status never reads the body; it is closed.
      continuation.resumeWith(Result.success(failureResult.invoke().also { response.body?.close() }))
    }
  }
}
