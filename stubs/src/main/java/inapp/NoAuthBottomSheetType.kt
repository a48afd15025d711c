// Stand-in for the Galvenor push and in-app messaging SDK's NoAuthBottomSheetType: the SDK part is not in this program.
package inapp

import android.app.Activity

/** The SDK's push-permission manager: asks for the notification permission or opens the app's notification settings. */
interface NoAuthBottomSheetType {
    fun requestPermission(activity: Activity)

    fun openSettings(activity: Activity)

    /** False once the system wants a rationale shown before asking again; reset() allows asking again. */
    fun isAskAllowed(): Boolean

    fun reset()
}
