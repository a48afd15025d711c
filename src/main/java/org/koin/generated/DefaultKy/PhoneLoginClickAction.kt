/*
 * Handles a tap on the phone login button. It records a click analytics event, starts SID phone
 * login with the given URI, and then closes the dialog.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID

internal class PhoneLoginClickAction(
    private val fragment: OpenSbDialogFragment,
    private val buttonName: String,
    private val uri: Uri,
) : () -> Unit {


    override fun invoke() {
        // The storages are cast to StandStorage and SidAuthStateHolder to read the stand key and
        // session id. Either cast throws ClassCastException if another implementation is bound.
        fragment.authViewModel.value.analyticCollector.track(
            App2AppDialogModel(
                eventType = "Click",
                channel = (fragment.authViewModel.value.generalRamStorage as StandStorage).standKey,
                logUid = (fragment.authViewModel.value.authRamStorage as SidAuthStateHolder).sessionId,
                partnerName = packageId,
                clientId = fragment.authViewModel.value.generalRamStorage.getPartnerId(),
                value = buttonName
            )
        )

        SID.Login.loginWhitTelephone(fragment.requireActivity(), uri)

        // Dismissal comes after the login call, which uses requireActivity and so needs the
        // fragment still attached.
        fragment.dismiss()
    }
}
