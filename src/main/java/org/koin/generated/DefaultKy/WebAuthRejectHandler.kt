/*
 * Handles a rejected web authentication. It dispatches WebAuthReject through the injected
 * AuthInitializer, records a "reject" event of type "Show" with the client id read from the
 * activity's view model, and then finishes the activity.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class WebAuthRejectHandler(
    private val activity: SIDWebAuthActivity
) : () -> Unit {
    override fun invoke() {
        inject<AuthInitializer>().value.dispatchEvent(AuthEvents.WebAuthReject)
        val viewModel = SIDWebAuthActivity.getViewModel(activity)
        viewModel.analyticCollector.track(
            NativeWebViewForAuth(
                clientId = (viewModel.generalRamStorage as StandStorage).clientId,
                finalEvent = "reject",
                eventType = "Show"
            )
        )
        // Finishing comes last, so the event and the analytics record are sent while the activity
        // is still open.
        activity.finish()
    }
}
