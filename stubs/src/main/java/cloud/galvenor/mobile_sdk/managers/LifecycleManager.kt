// Stand-in for the Galvenor push and in-app messaging SDK's LifecycleManager: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.managers

import android.content.Intent
import java.util.Timer

/**
 * Follows the app's activities for the SDK: which one is current and with what intent, and reports each visit
 * (its source and link) through [onTrackVisitReady].
 */
class LifecycleManager(
    var currentActivityName: String?,
    var currentIntent: Intent?,
    /** True while the current intent has not been looked at yet, so its source is worth reading. */
    var isIntentChanged: Boolean,
    val onTrackVisitReady: (source: String?, requestUrl: String?) -> Unit,
) {
    /** The keep-alive timer, running while the app is in the foreground. */
    var timer: Timer? = null

    /** Hash codes of the last intents already reported, so one intent is reported once. */
    val intentHashes: MutableList<Int> = mutableListOf()

    /** Set when the next foreground event must not report a visit. */
    var skipSendingTrackVisit: Boolean = false
}
