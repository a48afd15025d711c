/*
 * Runs the suspend DispatchingFunction on the IO dispatcher for each call, blocking the OkHttp
 * thread until it returns the Response for the chain.
 */
package network.interceptors

import app.mainactivity.DispatchingFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class BlockingActionInterceptor(private val action: DispatchingFunction) : Interceptor {
    private val dispatcher = Dispatchers.IO

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking(dispatcher) { action(chain) }
}
