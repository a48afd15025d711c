package app.flags

import app.remoteconfig.RemoteConfigHost

/**
 * One remote feature switch: its current value comes from the remote config under key, else
 * defaultValue.
 */
abstract class FeatureFlag(val featureFlagsManager: RemoteConfigHost) {
    abstract val title: String
    abstract val key: String
    abstract val defaultValue: Any

    fun get(): Any = featureFlagsManager.getValue(key, defaultValue)

    /** For the on/off flags (Boolean defaultValue). */
    fun isEnabled(): Boolean = get() as Boolean

    val value: Any get() = get()

    /** The debug screen's switch: an on/off value stored over the remote one. */
    fun update(value: Boolean) = featureFlagsManager.preferences.edit().putBoolean(key, value).apply()

    /** The debug screen's choice for a string flag, stored over the remote one the same way. */
    fun update(value: String) = featureFlagsManager.preferences.edit().putString(key, value).apply()
}
