// Stand-in for the Galvenor push and in-app messaging SDK's InAppShowLimitsSettings: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.domain.models

/** Limits on showing in-apps, from the config; null where the config sets none. */
data class InAppShowLimitsSettings(
    val maxInappsPerSession: Int?,
    val maxInappsPerDay: Int?,
    val minIntervalBetweenShows: Long?,
)
