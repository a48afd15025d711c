package org.koin.generated.DefaultKy

import android.content.Context
import android.content.pm.PackageManager

/**
 * Permission helpers.
 */
object PermissionChecker {
    /**
     * Returns whether a permission is granted.
     */
    @JvmStatic
     fun isPermissionGranted(context: Context,permissionName:String): Boolean {
        // True only for PERMISSION_GRANTED; any other result yields false.
        return context.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED
    }
}
