/*
 * Waits 100 ms after resume. If a verification is still pending, it clears the flag and dispatches
 * an ActionRunner with the tracker, 0 and "sberid_whitelabel".
 */
package app.auth.phoneinput

import app.analytics.ActionRunner
import app.analytics.AnalyticsTracker

import app.auth.AuthMethod as AnalyticsMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class OnResumeCoroutine(
    private val viewModel: AuthPhoneInputViewModel
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // If ObserveSberIdResultCoroutine clears verificationPending within these 100 ms, nothing
        // is reported.
        delay(100)
        // A verification still pending after resume is reported to analytics once
        if (viewModel.verificationPending) {
            viewModel.verificationPending = false
            val param: AnalyticsTracker = viewModel.networkSettings.target as AnalyticsTracker
            val method: AnalyticsMethod = AnalyticsMethod.FLASH_CALL
            param.dispatchAction { ActionRunner(param, 0, "sberid_whitelabel").invoke() }
        }
    }
}
