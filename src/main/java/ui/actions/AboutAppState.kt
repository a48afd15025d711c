/*
 * Holds the values shown on the about screen. Every field has a default, so EMPTY equals
 * AboutAppState(), and only userId may be null.
 */
package ui.actions

data class AboutAppState(
    val appVersion: String = "",
    val appBuildNumber: String = "",
    val deviceId: String = "",
    val userId: String? = null,
    val OSVersion: String = "",
    val deviceName: String = ""
) {
    companion object {
        val EMPTY = AboutAppState(
            appVersion = "",
            appBuildNumber = "",
            deviceId = "",
            userId = null,
            OSVersion = "",
            deviceName = ""
        )
    }
}
