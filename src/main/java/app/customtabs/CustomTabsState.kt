package app.customtabs

import android.app.Activity
import androidx.browser.customtabs.CustomTabsSession
import java.lang.ref.WeakReference

/**
 * The Custom Tabs binding shared by every ChromeTabFragment: the bound connection, the activity
 * that bound it, the session it opened and the provider package found for it.
 */
object CustomTabsState {
    var connection: CustomTabsConnection? = null
    var activityRef: WeakReference<Activity>? = null
    var session: CustomTabsSession? = null
    var packageName: String? = null
}
