package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Checks one runtime permission for a fragment and says how it stands: [onGranted] when it is
 * held, [onRationale] when the system asks for an explanation first (it was denied before), else
 * [onDenied] (not held yet). Asking the user is left to the callbacks.
 */
object PermissionRequester {

    fun request(
        fragment: Fragment,
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onRationale: () -> Unit,
    ) {
        when {
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED -> onGranted()

            fragment.shouldShowRequestPermissionRationale(permission) -> onRationale()

            else -> onDenied()
        }
    }
}
