// Stand-in for the Galvenor push and in-app messaging SDK's SessionStorageManager: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.managers

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppShowLimitsSettings

/** What the in-app part keeps for the current session: the show limits from the config and whether the session ran out. */
class SessionStorageManager {
    var inAppShowLimitsSettings: InAppShowLimitsSettings = InAppShowLimitsSettings(null, null, null)
        private set

    private var sessionExpiredOnLastCheck: Boolean = false

    fun setInAppShowLimitsSettings(settings: InAppShowLimitsSettings) {
        inAppShowLimitsSettings = settings
    }

    fun isSessionExpiredOnLastCheck(): Boolean = sessionExpiredOnLastCheck

    fun setSessionExpiredOnLastCheck(expired: Boolean) {
        sessionExpiredOnLastCheck = expired
    }

    /** A new session starts with nothing expired; the limits come again with the next config. */
    fun clearSessionData() {
        sessionExpiredOnLastCheck = false
    }
}
