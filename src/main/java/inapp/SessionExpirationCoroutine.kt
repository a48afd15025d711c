/*
 * Resets in-app state when a session expires. It hides the current in-app on the main dispatcher
 * first, then cancels processing and clears the interactor, storage, tracker and pending delayed
 * in-apps. After that it sends APP_STARTED, restarts both observers and emits on the session bus.
 * Finally it waits for a fresh processing job.
 */
package inapp

import events.SessionEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import managers.SessionEventBus

class SessionExpirationCoroutine(
    private val manager: InAppMessageController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            SessionResetCoroutine(manager).invoke()
        }
        // The processing job is nullable, so nothing is cancelled when no job is running.
        manager.processingJob?.cancel()
        manager.inAppInteractor.resetSession()
        manager.sessionStorage.clearSessionData()
        manager.sessionTracker.reset()
        manager.delayedManager.clearPendingInApps()
        SessionEventManager.sendEvent(SessionEventManager.Event.APP_STARTED)
        manager.restartSessionObserving()
        manager.restartEventObserving()
        SessionEventBus.events.emit(cloud.galvenor.mobile_sdk.models.c_2.a_2)
        // Suspends the caller until the new processing job completes, so invoke returns only after
        // that run ends.
        manager.startProcessing().join()
    }

    private class SessionResetCoroutine(
        private val clickManager: InAppMessageController
    ) {
        suspend operator fun invoke() {
            clickManager.inAppDisplayer.hideCurrentInApp()
        }
    }
}
