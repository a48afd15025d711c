// Stand-in for the Galvenor push and in-app messaging SDK's PushActivationActivity: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.presentation.actions

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle

/**
 * Asks for the notification permission (POST_NOTIFICATIONS, a runtime permission from API 33) for the SDK's
 * PushPermissionHandler and closes once the user has answered.
 */
class PushActivationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            finish()
        } else if (savedInstanceState == null) {
            // A recreated activity still gets the answer of the request made before.
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
