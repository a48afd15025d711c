/*
 * Chooses how to get notification permission. If notifications are already enabled, it only logs.
 * On Android 13 and later it raises a stored request count, clears isAskAllowed when the system
 * wants a rationale shown, and launches PushActivationActivity. On older versions it opens this
 * app's notification settings. Both actions are wrapped in SafeRunner.runOrDefault with Unit as
 * the default.
 */
package inapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.gateway.response.IntPrefSetter
import app.safety.SafeRunner
import cloud.galvenor.mobile_sdk.inapp.presentation.actions.PushActivationActivity
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import preferences.PermissionPreferences

internal class PushPermissionHandler(private val context: Application, galvenorLogger: GalvenorLogger) :
    NoAuthBottomSheetType {

    /**
     * Starts true. Once cleared, only reset sets it back.
     */
    private var isAskAllowed: Boolean = true

    override fun requestPermission(activity: Activity) {
        SafeRunner.runOrDefault(Unit) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                GalvenorLogger.i(this, "Notification is enabled now, don't try request permission")
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Counts this permission request.
                    val requestCount = PermissionPreferences.requestCount() + 1
                    // The stored count plus one is written before the activity starts, e.g. a
                    // stored 2 becomes 3, so the count rises even if the launch fails.
                    SafeRunner.runOrDefault(Unit, IntPrefSetter(PermissionPreferences.KEY_REQUEST_COUNT, requestCount))
                    // True when the user denied an earlier prompt without blocking further
                    // prompts.
                    if (activity.shouldShowRequestPermissionRationale(
                            Manifest.permission.POST_NOTIFICATIONS,
                        )
                    ) {
                        isAskAllowed = false
                    }
                    val intent = Intent(activity, PushActivationActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    // Below Android 13 there is no runtime notification permission, so settings is
                    // the only route.
                    openSettings(activity)
                }
            }
        }
    }

    override fun openSettings(activity: Activity) {
        SafeRunner.runOrDefault(Unit) {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // Selects which app's settings page the system opens.
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            }
            GalvenorLogger.i(this, "Opening notification settings.")
            activity.startActivity(intent)
        }
    }

    override fun isAskAllowed(): Boolean = isAskAllowed

    override fun reset() {
        isAskAllowed = true
    }
}
