/*
 * Handles a login button click: it tracks a Click event with the stand key, session id, package
 * id, partner id and button name, then starts app-to-app login with the uri and dismisses the
 * dialog.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID

internal class LoginButtonClickHandler (private val fragment: OpenSbDialogFragment, private val buttonName: String, private val uri: Uri) : Function0<Unit> {
    override operator fun invoke() {
        with(fragment.authViewModel.value) {
            analyticCollector.track(
                App2AppDialogModel(
                    "Click",
                    (generalRamStorage as StandStorage).standKey,
                    (authRamStorage as SidAuthStateHolder).sessionId,
                    packageId,
                    (generalRamStorage as StandStorage).partnerId,
                    buttonName
                )
            )
            // requireActivity throws if the fragment is not attached, so the login starts before
            // dismiss.
            SID.Login.loginApp2App(fragment.requireActivity(), uri)
            fragment.dismiss()
        }
    }
}
