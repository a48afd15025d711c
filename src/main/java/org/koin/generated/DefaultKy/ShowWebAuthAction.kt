/*
 * When invoked, logs a NativeWebViewErrorForAuth analytics event labelled "Show". The event
 * carries packageId plus the stand key and partner ID read from the view model's
 * generalRamStorage, cast to StandStorage.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity
import kotlin.jvm.internal.Lambda

class ShowWebAuthAction(private val activity: SIDWebAuthActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val viewModel = SIDWebAuthActivity.getViewModel(activity);
        viewModel.analyticCollector.track(NativeWebViewErrorForAuth((viewModel.generalRamStorage as StandStorage).standKey, packageId, (viewModel.generalRamStorage as StandStorage).partnerId, "Show"));
    }
}
