/*
 * Click handler that tracks a NativeWebViewErrorForAuth event with eventType Click. It takes
 * channel and clientId from the view model's generalRamStorage and partnerName from the top-level
 * packageId.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class WebAuthClickLambda(
    private val activity: SIDWebAuthActivity,
) : () -> Unit {
    override fun invoke() {
        val vm = SIDWebAuthActivity.getViewModel(activity)
        // Throws ClassCastException if generalRamStorage is not a StandStorage.
        val standName = (vm.generalRamStorage as StandStorage).standKey
        val packageId = org.koin.generated.DefaultKy.packageId
        val partnerId = (vm.generalRamStorage as StandStorage).getPartnerId()
        vm.analyticCollector.track(
            NativeWebViewErrorForAuth(
                channel = standName,
                partnerName = packageId,
                clientId = partnerId,
                eventType = "Click",
            ),
        )
    }
}
