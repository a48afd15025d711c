/*
 * Holds the dependencies the authenticated API call path needs and bridges OkHttp's blocking
 * interceptor contract to suspend code. Each intercept builds a new AuthInterceptorCoroutine
 * around the chain and blocks the calling thread on the IO dispatcher until it yields a Response.
 */
package network.interceptors

import app.analytics.NavigationLogger
import app.user.RequiredHeadersProvider
import storage.AuthTokenStorage
import auth.OAuthHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    val appInfoProvider: RequiredHeadersProvider,
    val tokenStorage: AuthTokenStorage,
    val responseCache: Cache,
    val responseValidator: OAuthHelper,
    val dispatcher: Dispatcher,
    val screenTracker: NavigationLogger
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking(Dispatchers.IO) { AuthInterceptorCoroutine(chain, this@AuthInterceptor).proceed() }
    }
}
