/*
 * Watches failed responses for a fixed marker string and, when it is found, sets the config's
 * force-update state to true; the response itself is passed on unchanged. Only the first 10000
 * bytes are peeked, so a marker past that point is missed.
 */
package network.interceptors

import app.config.ConfigProvider
import kotlinx.coroutines.flow.update
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ForceUpdateInterceptor(private val forceUpdateStateManager: ConfigProvider) : Interceptor {
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val responseBody = response.peekBody(10000).string()
            if ("853088b0-12c9-4135-9700-1b7ca46adf23" in responseBody) {
                forceUpdateStateManager.forceUpdateState.update { true }
            }
        }
        return response
    }
}
