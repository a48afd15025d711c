/*
 * Applies the in-app show limits from a config: it logs the three values, then stores them as
 * session show-limit settings.
 */
package app.gateway.response

import app.config.InAppConfig
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppShowLimitsSettings

class InAppShowLimitsUpdater(
    private val sessionStorageManager: SessionStorageManager,
) : InAppSettingsListener {

    override fun applySettings(value: InAppConfig) {
        GalvenorLogger.i(
            this,
            """
            Settings for inapp from config:
            maxInappsPerSession = ${value.settings?.inapp?.maxInappsPerSession}
            maxInappsPerDay = ${value.settings?.inapp?.maxInappsPerDay}
            minIntervalBetweenShows = ${value.settings?.inapp?.minIntervalBetweenShows} ms
        """.trimIndent()
        )

        // Each limit becomes null when settings or inapp is missing, so the stored settings may
        // hold nulls rather than defaults, and the log above prints them as "null".
        sessionStorageManager.setInAppShowLimitsSettings(
            InAppShowLimitsSettings(
                value.settings?.inapp?.maxInappsPerSession,
                value.settings?.inapp?.maxInappsPerDay,
                value.settings?.inapp?.minIntervalBetweenShows
            )
        )
    }
}
