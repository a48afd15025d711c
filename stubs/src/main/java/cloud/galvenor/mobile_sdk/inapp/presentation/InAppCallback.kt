package cloud.galvenor.mobile_sdk.inapp.presentation

/**
 * What the app hears about an in-app message the SDK showed: a click on it (with its redirect URL and
 * payload) or its dismissal.
 */
interface InAppCallback {
    fun onInAppClick(id: String, redirectUrl: String, payload: String)

    fun onInAppDismissed(id: String)
}
