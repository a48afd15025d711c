/*
 * Lets every response pass through unchanged and, for each 403, launches a coroutine from the
 * EventHub's stateFlow that sends the show-VPN-warning event; nothing in this class suppresses
 * repeats.
 */
package network.interceptors

import app.flows.EventHub
import app.flows.VpnWarningEmitter
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class VpnWarningInterceptor(private val vpnWarningManager: EventHub) : Interceptor {
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 403) {
            vpnWarningManager.stateFlow.launch { VpnWarningEmitter(vpnWarningManager).sendShowVpnWarningEvent() }
        }
        return response
    }
}
