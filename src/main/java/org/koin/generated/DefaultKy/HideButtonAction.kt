/*
 * Hides an SIDButton and stops its work. It makes the view GONE. If the button is blocked, it
 * re-enables it and reports a ButtonBlocked analytics event. It then runs the full teardown when
 * the state observable shows no change.
 */
package org.koin.generated.DefaultKy

import android.view.View
import sid.sdk.auth.view.SIDButton

@Suppress("unused")
class HideButtonAction(
    val button: SIDButton
) : Function0<Unit> {
    override fun invoke() {
        button.visibility = View.GONE

        // The event is sent only when enabledFlag changes from false to true, so calling this
        // again with the flag already set does not report it again.
        if (!button.enabledFlag) {
            button.enabledFlag = true

            val analytics = button.ga
            analytics.analyticCollector.track(
                ButtonBlocked(
                    "version",
                    "android_1.8.15",
                    (analytics.generalRamStorage as StandStorage).partnerId,
                    packageId,
                    "BUTTON"
                )
            )

        }

        // The teardown resets loading, cancels the job, removes the animation callback and
        // unbinds, and runs only while hasChanged is false.
        if (!button.stateObservable.hasChanged()) {
            LogUtils.logWarning("SIDButton", "start hide")
            button.visibility = View.GONE
            button.scheduleServiceUnbind2()
            button.isLoading = false
            button.coroutineJob.cancel(null)
            button.analyticsSent = false
            button.handler?.removeCallbacks(button.animationRunnable)
            button.remoteConfig?.let { UnbindServiceAction(it, button)() }
            button.stateObservable.setChanged()
            button.stateObservable.notifyObservers()
        }
    }

}
