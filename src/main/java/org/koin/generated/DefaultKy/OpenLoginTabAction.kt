/*
 * Sends a "webViewNotAllow" Show event to analytics. It then opens the activity's extraValue URL
 * through SID login in a custom tab and closes the activity.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class OpenLoginTabAction(val activity: SIDWebAuthActivity) : Function0<Unit> {
   override operator fun invoke() {
      val viewModel = activity.viewModel
      val event = NativeWebViewForAuth(
         clientId = (viewModel.generalRamStorage as StandStorage).clientId,
         finalEvent = "webViewNotAllow",
         eventType = "Show"
      )
      viewModel.analyticCollector.track(event)
      val url = Uri.parse(activity.extraValue)
      SID.Login.loginWithIDToCustomTab(activity, url)
      activity.finish()
   }
}
