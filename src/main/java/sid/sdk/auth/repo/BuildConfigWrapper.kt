/*
 * Holds the SDK version string and a debug version name that callers can set.
 */
package sid.sdk.auth.repo

object BuildConfigWrapper {
    val versionSDK: String
        get() = "1.8.15"

    var debugVersionName: String = ""
}
