package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

public class WebAuthScreenContent(@JvmField public val activity: SIDWebAuthActivity) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Compose only when the group cannot be skipped
    if((changed and 0x0000000b != 0x00000002 || !composer.skipping)) {
        val viewmodel = SIDWebAuthActivity.accessViewModel(activity)
        // A ClassCastException is thrown if the storage is not a StandStorage.
        val stand = viewmodel.generalRamStorage as StandStorage
        // This runs on every composition that is not skipped, so the Show event can be sent more
        // than once.
        viewmodel.analyticCollector.buttonClickBetaUse(NativeWebViewForAuthEvent(standKey = stand.standKey, packageId = getPackageId(), partnerID = stand.partnerId, fromWhichScreen = "nativeScreen", AnalyticEventState = "Show"))
        WebAuthScreen(WebAuthUrlProvider(activity), androidx.compose.foundation.layout.g_2.c, OpenLoginTabAction(activity), WebAuthRejectHandler(activity), DeeplinkResultHandler(activity), ShowWebAuthAction(activity), WebAuthClickLambda(activity), FinishWebAuthAction(activity), WebAuthSmsReceiverUnregister(activity), composer, 0x00000030, 0x00000000)
    } else {
        composer.skipToGroupEnd()
    }
  }
}
