/*
 * Picks a connectivity checker for a context, wrapping the system ConnectivityManager in a
 * FilterType when possible and falling back to ConnectivityChecker.ONLINE otherwise.
 */
package cache

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import coil3.network.ConnectivityChecker

/**
 * Создаёт [FilterType], если доступен [ConnectivityManager] и выдано разрешение ACCESS_NETWORK_STATE,
 * иначе возвращает [ConnectivityChecker.ONLINE].
 */
object NetworkMonitorFactory : (Context) -> Any {

    override fun invoke(context: Context): Any {
        // Shadows the parameter, so the service lookup and permission check use the application
        // context.
        val context = context.applicationContext
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

        return if (connectivityManager != null &&
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") ==
            0
        ) {
            // If building FilterType throws any Exception, the factory still returns a checker
            // rather than failing.
            try {
                FilterType(connectivityManager)
            } catch (_: Exception) {
                ConnectivityChecker.ONLINE
            }
        } else {
            ConnectivityChecker.ONLINE
        }
    }
}
