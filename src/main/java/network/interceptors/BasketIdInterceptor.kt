/*
 * When a request fails and its error body contains a fixed marker string, replaces the stored
 * basket id. It clears the preferences, creates a customer and then a basket, and saves the new
 * id. It then resends the request with the old id swapped for the new one in path segments, query
 * values and a POST body. Because intercept is synchronized, concurrent failures on one instance
 * run this sequence one at a time.
 */
package network.interceptors

import app.storage.BasketPrefs
import basket2.CreateBasketRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class BasketIdInterceptor(private val basketPrefs: BasketPrefs, private val sessionStore: CreateBasketRepository) : Interceptor {
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            // Only the first 10000 bytes are searched for the marker.
            val responseBody = response.peekBody(10000).string()
            if ("a210490f-645c-45a6-9ab3-8c0eb9e882ab" in responseBody) {
                // With no stored basket id there is nothing to replace, so the failed response is
                // returned.
                val oldSessionId: String = basketPrefs.basketId() ?: return response
                // Every key in these preferences is cleared, not just the basket id. commit writes
                // synchronously before the new basket is created.
                basketPrefs.preferences.edit().clear().commit()
                // The call blocks the interceptor thread until the basket is made. Any error turns
                // into an empty id, and the original failed response is then returned.
                val newSessionId = sessionStore.createCustomer()
                    .flatMap { customerId -> sessionStore.createBasket(customerId).map { basketId -> basketId.also { basketPrefs.saveBasketId(it) } } }
                    .onErrorReturn { "" }
                    .blockingGet()
                if (newSessionId.isEmpty()) {
                    return response
                }
                val requestCopy = request.newBuilder()
                if (request.url.pathSegments.contains(oldSessionId)) {
                    // Only segments exactly equal to the old id change. Query values are rewritten
                    // only when the old id appears in the path.
                    val updatedUrl = request.url.newBuilder().apply { request.url.pathSegments.forEachIndexed { index, seg ->
                        if (seg == oldSessionId) setPathSegment(index, newSessionId) else setPathSegment(index, seg) } }
                    request.url.queryParameterNames.forEach { f ->
                        updatedUrl.removeAllQueryParameters(f)
                        request.url.queryParameterValues(f).forEach { parameter ->
                            if (parameter == oldSessionId) updatedUrl.addQueryParameter(f, newSessionId) else updatedUrl.addQueryParameter(f, parameter)
                        }
                    }
                    requestCopy.url(updatedUrl.build())
                }
                // A body that cannot be written out yields null and is left unchanged.
                val body = request.body?.let { requestBody ->
                    val buffer = Buffer()
                    try {
                        requestBody.writeTo(buffer)
                        buffer.readUtf8()
                    } catch (ignore: IOException) {
                        null
                    } finally {
                        buffer.clear()
                    }
                }
                // The body is replaced only for POST; substituted text that is not a JSON object
                // is sent as it is.
                if (body != null && body.contains(oldSessionId) && request.method == "POST")
                    requestCopy.post((try { JSONObject(body.replace(oldSessionId, newSessionId)).toString() } catch (e: JSONException) { body.replace(oldSessionId, newSessionId) }).toRequestBody(request.body?.contentType()))

                // The failed response is closed, and the result of the retry is returned without
                // checking it again.
                response.close()
                return chain.proceed(requestCopy.build())
            }
        }
        return response
    }
}
