package app.gateway.response

import app.config.InAppConfig

/** Told each time a config arrives, to take the in-app settings from it. */
interface InAppSettingsListener {
    fun applySettings(value: InAppConfig)
}
