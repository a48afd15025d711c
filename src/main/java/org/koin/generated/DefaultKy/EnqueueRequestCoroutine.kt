/*
 * Sends one GET request asynchronously and suspends the calling coroutine until an OkHttp callback
 * turns the outcome into a RequestResult. The request is built with applyMethod and applyDefaults,
 * and the URL is set last. The call is made by okConnector's okHttpClientProvider and enqueued
 * through Firebase Performance's OkHttp wrapper. Each callback path resumes the continuation and
 * returns at once: Success carries the body bytes, and Error carries a message and a status code.
 */
package org.koin.generated.DefaultKy

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun ElkDataProcessor.enqueueRequest(customerId: String?) : RequestResult<ByteArray> {
        var responseObj: Response? = null

        // A non-null customerId is used as the URL as it stands; resolveUrl is only the fallback
        // for null.
        val requestUrl = customerId ?: resolveUrl("")
        val request = Request.Builder().apply {
            applyMethod(HttpMethod.GET, null)
            applyDefaults()
            url(requestUrl)
        }.build()

        return suspendCoroutine { continuation ->
            var code = -1
            try {
                with(uiRamStorage.okConnectorHolder.okConnector) {
                    // enqueue returns at once, and the answer arrives later on OkHttp's dispatcher
                    // thread through onFailure or onResponse.
                    FirebasePerfOkHttpClient.enqueue(okHttpClientProvider.newCall(request), object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // A transport failure has no HTTP status, so code stays at its initial
                            // -1. The message falls back to localizedMessage, then to fixed text,
                            // when it is null or empty.
                            e.message.orEmpty()
                                .ifEmpty { e.localizedMessage.orEmpty() }
                                .ifEmpty { "Error message was empty" }
                                .let {
                                    RequestResult.Error(it, code, null)
                                }.also {
                                    return@onFailure continuation.resume(it)
                                }
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                val responseStatusCode = response.code
                                // A status outside 2xx ends the call here with that status, and
                                // the body is not read.
                                if (!response.isSuccessful) {
                                    RequestResult.Error(
                                        "Network Exception: : Invalid Status Code: $responseStatusCode.",
                                        responseStatusCode,
                                        null
                                    ).also {
                                        return@onResponse continuation.resume(it)
                                    }
                                }
                                val body = response.body
                                // bytes() reads the whole body into memory. A missing or
                                // zero-length body, such as a 204 reply, becomes an Error with
                                // that status.
                                val bodyString = body?.bytes()
                                if (bodyString == null || bodyString.isEmpty()) {
                                    RequestResult.Error(
                                        "Network Exception: : Invalid Body syntax",
                                        responseStatusCode,
                                        null
                                    ).also {
                                        return@onResponse continuation.resume(it)
                                    }
                                }
                                // Set only on the success path; finally closes the body on every
                                // path.
                                responseObj = response

                                RequestResult.Success(bodyString, responseStatusCode)
                                    .also {
                                        return@onResponse continuation.resume(it)
                                    }
                            } catch (ex: Exception) {
                                // se deu exceção, fecha a resposta
                                val responseStatusCode = response.code
                                // Any exception thrown while reading, such as an IOException from
                                // bytes(), becomes an Error with the status already received.
                                RequestResult.Error(
                                    "Network Exception: : Invalid Status Code: $responseStatusCode.",
                                    responseStatusCode,
                                    null
                                ).also {
                                    return@onResponse continuation.resume(it)
                                }
                            } finally {
                                // Closes the body on every way out of onResponse, including the
                                // early returns.
                                response.body?.close()
                            }
                        }
                    })
                }
            } catch (ex: IOException) {
                (ex.message ?: "Error message was empty")
                    .let {
                        // Only an IOException thrown while the call is created or enqueued arrives
                        // here, and it does so synchronously, before any callback.
                        RequestResult.Error(it, code, null)
                    }.also {
                        return@suspendCoroutine continuation.resume(it)
                    }
            } finally {
                responseObj?.body?.close()
            }
        }
    }
