package sid.sdk.init

import androidx.fragment.app.p_2
import org.koin.generated.DefaultKy.ll1lllllllIl1lll
import org.koin.generated.DefaultKy.lllllllllllll1ll
import sid.sdk.global.models.LinkInformation

internal class GoToPartnerSSOReLoginAction(
    private val activity: p_2,
    private val information: LinkInformation,
) : () -> Unit {
    override fun invoke() {
        // Forwards the activity and link unchanged, always with the RE_LOGIN mode.
        ll1lllllllIl1lll.do__2(activity, information, lllllllllllll1ll.RE_LOGIN)
    }
}
