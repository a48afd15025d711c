/*
 * Reports the device's connection type as "WIFI", "CELLULAR" or an empty string. It first checks
 * the network-state permission, then scans each network's transports, then falls back to the older
 * active-network info. The companion separately reports whether the Wi-Fi state permission is
 * granted.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

public class NetworkTypeProvider(
  public val context: Context,
  public val settings: ApiConfig,
) : NetworkTypeSource {
  public fun getNetworkType(): String {
    val hasPermission: Boolean = PermissionChecker.isPermissionGranted(context,
        "android.permission.ACCESS_NETWORK_STATE")
    // An empty string is the result for every unknown case, including a missing permission or a
    // missing ConnectivityManager.
    if (!hasPermission) return ""
    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (connectivityManager == null) return ""
    // Networks without capabilities are skipped. The first network that reports Wi-Fi or cellular
    // transport decides the result, and a network with both reports WIFI.
    for (network in connectivityManager.allNetworks) {
      val caps = connectivityManager.getNetworkCapabilities(network) ?: continue
      when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return "WIFI"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return "CELLULAR"
      }
    }
    // Reached when no listed network reports Wi-Fi or cellular transport; the older active-network
    // type is then mapped to the same strings.
    val networkInfo = connectivityManager.activeNetworkInfo
    return when (networkInfo?.type) {
      ConnectivityManager.TYPE_WIFI -> "WIFI"
      ConnectivityManager.TYPE_MOBILE -> "CELLULAR"
      else -> ""
    }
  }

  public companion object {
    @JvmStatic
    public fun hasWifiPermission(context: Context): Boolean = try {
      PermissionChecker.isPermissionGranted(context,
          "android.permission.ACCESS_WIFI_STATE")
    } catch (e: Exception) {
      // Any exception from the permission check counts as not granted.
      false
    }
  }
}
