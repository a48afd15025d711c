// Stand-in for the Galvenor push and in-app messaging SDK's InAppCallback: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.presentation

/**
 * What the app hears about an in-app message the SDK showed: a click on it (with its redirect URL and
 * payload) or its dismissal.
 */
interface InAppCallback {
    fun onInAppClick(id: String, redirectUrl: String, payload: String)

    fun onInAppDismissed(id: String)
}
