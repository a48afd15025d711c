// Stand-in for the Galvenor push and in-app messaging SDK's InAppSettingsListener: the SDK part is not in this program.
package app.gateway.response

import app.config.InAppConfig

/** Told each time a config arrives, to take the in-app settings from it. */
interface InAppSettingsListener {
    fun applySettings(value: InAppConfig)
}
