/*
 * Renders the web authentication content for a SIDWebAuthActivity. It reads the activity's view
 * model and tracks an analytics event using the stand storage IDs. It then builds WebPage with a
 * fill-size modifier and callback objects that are each bound to the same activity.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

public class WebAuthScreenContent(@JvmField public val activity: SIDWebAuthActivity) {
  @Composable
  public operator fun invoke() {
    run {
        val viewmodel = SIDWebAuthActivity.accessViewModel(activity)
        // The cast throws ClassCastException if generalRamStorage is not a StandStorage; its
        // partnerId and clientId go into the event.
        val stand = viewmodel.generalRamStorage as StandStorage
        // The Show event is sent once when the content enters the composition.
        LaunchedEffect(Unit) {
            viewmodel.analyticCollector.track(NativeWebViewForAuth(channel = "nativeScreen", partnerName = stand.partnerId, clientId = stand.clientId, eventType = "Show"))
        }
        // URL strings arriving through this callback are parsed into a Uri before
        // DeeplinkResultHandler receives them.
        WebPage(WebAuthUrlProvider(activity), Modifier.fillMaxSize(), OpenLoginTabAction(activity), WebAuthRejectHandler(activity), { DeeplinkResultHandler(activity)(Uri.parse(it)) }, ShowWebAuthAction(activity), WebAuthClickLambda(activity), FinishWebAuthAction(activity), WebAuthSmsReceiverUnregister(activity))
    }
  }
}
