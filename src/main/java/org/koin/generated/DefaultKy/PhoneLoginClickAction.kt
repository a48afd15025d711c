package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID

internal class PhoneLoginClickAction(
    private val fragment: OpenSbDialogFragment,
    private val buttonName: String,
    private val uri: Uri,
) : () -> Unit {


    override fun invoke() {
        fragment.authViewModel.analyticCollector.track(
            App2AppDialogModel(
                "Click",
                (fragment.authViewModel.generalRamStorage as StandStorage).standKey,
                (fragment.authViewModel.authRamStorage as SidAuthStateHolder).sessionId,
                packageId,
                (fragment.authViewModel.generalRamStorage as StandStorage).partnerId,
                buttonName
            )
        )

        // analytics is tracked before login starts.
        SID.Login.loginWhitTelephone(fragment.requireActivity(), uri)

        // dismissed only after login starts, since requireActivity needs the fragment still
        // attached.
        fragment.dismiss()
    }
}
