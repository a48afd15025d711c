/*
 * Handles the deeplink that closes the web auth screen. It reports a Close analytics event, marked
 * success or fail according to SID.Login.isSuccessResultWebView, and then finishes the activity.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class DeeplinkResultHandler(private val activity: SIDWebAuthActivity) : (Uri) -> Unit {
    override fun invoke(deeplinkUri: Uri) {
        if (SID.Login.isSuccessResultWebView(deeplinkUri)) {
            val model = SIDWebAuthActivity.getViewModel(activity)
            model.analyticCollector.track(NativeWebViewForAuth(
                partnerName = model.generalRamStorage.getPartnerId(),
                clientId = (model.generalRamStorage as StandStorage).clientId,
                finalEvent = "success",
                eventType = "Close"
            )
            )
        } else {
            // The failure event differs from the success event only in finalEvent and in naming
            // nativeScreen as the channel.
            val model = SIDWebAuthActivity.getViewModel(activity)
            model.analyticCollector.track(NativeWebViewForAuth(
                partnerName = model.generalRamStorage.getPartnerId(),
                clientId = (model.generalRamStorage as StandStorage).clientId,
                channel = "nativeScreen",
                finalEvent = "fail",
                eventType = "Close"
            )
            )
        }
        // Runs after either branch, so the activity closes whatever the result.
        activity.finish()
    }
}
