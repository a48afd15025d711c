/*
 * Lets a suspending action serve as an OkHttp interceptor. runBlocking on the IO dispatcher holds
 * the calling thread until the action returns a response.
 */
package network.interceptors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class BlockingActionInterceptor(private val action: suspend (Interceptor.Chain) -> Response) : Interceptor {
    private val dispatcher = Dispatchers.IO

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking(dispatcher) { action(chain) }
}
