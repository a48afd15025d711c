/*
 * Starts a partner SSO re-login by building an auth uri and passing it, as a string in
 * LinkInformation, to SID.AppToken.goToPartnerSSOReLogin. With isNewAuth, the state and nonce
 * parameters are required and are saved on the handler's state object before the uri is built.
 * Otherwise manager.do__2 builds the uri, and state and nonce are stored on the manager only after
 * the re-login call returns.
 */
package sid.sdk.init

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.I1Il1III
import org.koin.generated.DefaultKy.lIIIIIIIIIlI
import org.koin.generated.DefaultKy.lllllllllllIlllll
import sid.sdk.global.models.LinkInformation

/**
 * Функция для вызова перелогина для Elk Lite
 * @param activity - активити, с которой идёт вызов
 * @param uri - ссылка для авторизации
 */
internal class ReLoginAuthElkLiteAction(
    private val activity: FragmentActivity,
    private val uri: Uri
) : () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth) {
            val handler = SID.Login.authInitializer.do__2.catch_.do__2 as lllllllllllIlllll
            // A uri lacking either parameter stops here with IllegalStateException, before any
            // navigation.
            val state = uri.getQueryParameter("state")
                ?: throw IllegalStateException("state не задан, формируйте URI через метод SID.Login.createLoginUri()")
            val nonce = uri.getQueryParameter("nonce")
                ?: throw IllegalStateException("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")
            val authState = handler.do__2 as lIIIIIIIIIlI
            authState.try_ = state
            authState.case_ = nonce
            val authUri = (handler.for_ as I1Il1III).do__2(uri)
            SID.AppToken.goToPartnerSSOReLogin(
                activity = activity,
                link = LinkInformation(link = authUri.toString())
            )
        } else {
            val manager = SID.Login.manager
            // No runCatching wraps this, so errors from building the uri or navigating reach the
            // caller.
            manager.do__2(uri).let { authUri ->
                SID.AppToken.goToPartnerSSOReLogin(
                    activity = activity,
                    link = LinkInformation(link = authUri.toString())
                )
            }
            // Because this follows navigation, a throwing goToPartnerSSOReLogin leaves the
            // manager's previous state and nonce in place.
            manager.if__2 = uri.getQueryParameter("state")
            manager.for_ = uri.getQueryParameter("nonce")
        }
    }
}
