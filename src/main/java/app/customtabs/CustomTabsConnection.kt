package app.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Warms the provider up once it is bound and keeps its session in [CustomTabsState]; the session is
 * dropped when the provider goes away.
 */
class CustomTabsConnection : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0)
        CustomTabsState.session = client.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        CustomTabsState.session = null
    }
}
