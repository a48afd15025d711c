/*
 * Defers an SSO re-login: invoke opens the SSO flow for the captured link from the captured
 * activity, passing SsoOptions.CHECK_IF_AUTHENTICATED.
 */
package sid.sdk.init

import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.SsoLauncher
import org.koin.generated.DefaultKy.SsoOptions
import sid.sdk.global.models.LinkInformation

internal class GoToPartnerSSOReLoginAction(
    private val activity: FragmentActivity,
    private val information: LinkInformation,
) : () -> Unit {
    override fun invoke() {
        SsoLauncher.openSso(activity, information, SsoOptions.CHECK_IF_AUTHENTICATED)
    }
}
