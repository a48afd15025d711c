package app.remoteconfig

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the remote feature values. A value stored under a flag's key in these preferences wins;
 * with none stored the flag keeps its default.
 */
class RemoteConfigHost(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("remote_config_prefs", Context.MODE_PRIVATE)

    fun getValue(key: String, defaultValue: Any): Any = when (defaultValue) {
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue) ?: defaultValue
        else -> defaultValue
    }
}
