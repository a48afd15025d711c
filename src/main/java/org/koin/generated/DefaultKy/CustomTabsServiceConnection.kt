package org.koin.generated.DefaultKy

import android.content.ComponentName
import android.util.Log
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsServiceConnector : CustomTabsServiceConnection() {
    var bound = false

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        try {
            // Flags must be 0.
            client.warmup(0L)
            // The session lives in the companion, so it is shared by all connectors and created
            // only when none exists.
            if (connection == null) {
                connection = client.newSession(connectionHolder)
            }
            // Reached only if warmup and session creation did not throw. On failure, bound keeps
            // its old value.
            bound = true
        } catch (exception: Exception) {
            Log.e("ServiceConnector", "Выключен CustomTab")
        }
    }
    override fun onServiceDisconnected(name: ComponentName) {
        // connection is cleared here, so the next connection creates a new session.
        connection = null
        bound = false
    }

    companion object {
        val customTabsLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveOtherServiceLambda)

        val serviceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingletonResolver2)

        var connection: CustomTabsSession? = null
        val connectionHolder = NavigationEventListener()
    }
}
