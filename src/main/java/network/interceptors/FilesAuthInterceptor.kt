/*
 * Holds the header sources for file requests and, per call, runs a new
 * FilesAuthInterceptorCoroutine on the IO dispatcher, blocking the OkHttp thread until its
 * Response is ready.
 */
package network.interceptors

import app.analytics.NavigationLogger
import app.user.RequiredHeadersProvider
import storage.AuthTokenStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class FilesAuthInterceptor(
    val appInfoProvider: RequiredHeadersProvider,
    val tokenStorage: AuthTokenStorage, val screenTracker: NavigationLogger
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking(Dispatchers.IO) { FilesAuthInterceptorCoroutine(chain, this@FilesAuthInterceptor).proceed() }
    }
}
