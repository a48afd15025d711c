package app.tasks

import app.analytics.AnalyticsTracker
import io.reactivex.functions.Action

/** One analytics step of [tracker], run when the Completable that AnalyticsTracker.dispatchAction builds is subscribed. */
class TrackedAction(
    val tracker: AnalyticsTracker,
    val action: () -> Any?,
) : Action {
    override fun run() {
        action()
    }
}
