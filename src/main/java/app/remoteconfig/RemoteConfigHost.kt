package app.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds the remote feature values. A value stored under a flag's key in these preferences wins;
 * with none stored the flag keeps its default.
 */
class RemoteConfigHost(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("remote_config_prefs", Context.MODE_PRIVATE)
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun getValue(key: String, defaultValue: Any): Any = when (defaultValue) {
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue) ?: defaultValue
        else -> defaultValue
    }

    /** A boolean flag (FeatureFlagsManager.isEnabled): off unless true is stored under [key]. */
    fun isEnabled(key: String): Boolean = getValue(key, false) as Boolean

    /** The same flag check under the name some screens call. */
    fun check(key: String): Boolean = isEnabled(key)
}
