// Stand-in for the Galvenor push and in-app messaging SDK's InAppCallbacks: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.domain.models

/** Called when the user taps the shown in-app. */
fun interface OnInAppClick {
    fun onClick()
}

/** Called once an in-app is on screen. */
fun interface OnInAppShown {
    fun onShown()
}

/** Called when the user closes the shown in-app. */
fun interface OnInAppDismiss {
    fun onDismiss()
}
