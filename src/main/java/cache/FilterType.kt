package cache

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import coil3.network.ConnectivityChecker

/**
 * The connectivity check NetworkMonitorFactory builds when ConnectivityManager is there and the
 * network-state permission is granted: online while the active network offers internet.
 */
class FilterType(private val connectivityManager: ConnectivityManager) : ConnectivityChecker {

    override fun isOnline(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
