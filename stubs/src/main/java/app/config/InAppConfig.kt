// Stand-in for the Galvenor push and in-app messaging SDK's InAppConfig: the SDK part is not in this program.
package app.config

/** The in-app part of the SDK's config as the service sends it; any part may be missing. */
data class InAppConfig(val settings: Settings?) {
    data class Settings(val inapp: InAppSettings?, val slidingExpiration: SlidingExpiration?)

    /** How long an in-app session lasts without activity, as a time span ("0.00:30:00"). */
    data class SlidingExpiration(val config: String?)

    data class InAppSettings(
        val maxInappsPerSession: Int?,
        val maxInappsPerDay: Int?,
        val minIntervalBetweenShows: Long?,
    )
}
