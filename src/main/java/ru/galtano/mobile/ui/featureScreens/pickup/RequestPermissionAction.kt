package ru.galtano.mobile.ui.featureScreens.pickup

import android.Manifest

/**
 * Uses request code 101 so ZalmeRoFragment.onRequestPermissionsResult handles the answer.
 */
class RequestPermissionAction(
    private val fragment: ZalmeRoFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101,
        )
    }
}
