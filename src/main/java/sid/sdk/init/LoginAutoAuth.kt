/*
 * Starts app-to-app login by opening the given URI, with auth_type appended, as an ACTION_VIEW
 * activity. It returns whether startActivity returned without throwing. Before the launch it
 * copies the URI's state and nonce into the storage of the login path chosen by
 * SID.Login.isNewAuth. After a successful launch it records APP_2_APP as the auth type and then
 * calls SID.Login.logout().
 */
package sid.sdk.init

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.koin.generated.DefaultKy.lIIIIIIIIIlI
import org.koin.generated.DefaultKy.lIllIll
import org.koin.generated.DefaultKy.lllllllllllIlllll
import sid.sdk.global.models.TypeAuthModel

internal class LoginAutoAuth(
    private val context: Context,
    private val uri: Uri
): () -> Boolean {

    override fun invoke(): Boolean {
        val isNewAuth = SID.Login.isNewAuth
        return if (isNewAuth) {
            val loginManager = SID.Login.authInitializer

            val loginUriHandlerImpl = loginManager.do__2.class_.do__2
                    as lllllllllllIlllll

            // On this path state and nonce are required: a missing one makes error() throw
            // IllegalStateException out of invoke before anything is stored or launched.
            val state = uri.getQueryParameter("state")
                ?: error("state не задан, формируйте URI через метод SID.Login.createLoginUri()")

            val nonce = uri.getQueryParameter("nonce")
                ?: error("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")

            val sharedPrefs = loginUriHandlerImpl.do__2 as lIIIIIIIIIlI

            // try_ and case_ take state and nonce, and else_ is cleared. All three are written
            // before the launch, so they keep these values even when startActivity fails.
            sharedPrefs.try_ = state
            sharedPrefs.case_ = nonce

            sharedPrefs.else_ = null

            // Only the launch is wrapped. For example, an ActivityNotFoundException when nothing
            // handles the URI yields false instead of a throw.
            val result = kotlin.runCatching {
                val startAuth = uri.buildUpon()
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type)
                    .build()
                val startIntent = Intent(Intent.ACTION_VIEW, startAuth)
                // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not
                // an Activity can throw.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(startIntent)
            }
            val throwable = result.exceptionOrNull()
            // The log call runs on both outcomes; on success it gets an empty message and a null
            // throwable.
            lIllIll.do__2("SIDLogin", throwable?.message.orEmpty(), throwable?.fillInStackTrace())
            if (result.isSuccess) {
                sharedPrefs.do__5(TypeAuthModel.APP_2_APP)
                SID.Login.logout()
            }
            result.isSuccess
        } else {
            val loginManager = SID.Login.manager
            // The parameters are assigned as returned, so a missing state or nonce leaves if__2 or
            // for_ null instead of failing as the other path does.
            loginManager.if__2 = uri.getQueryParameter("state")
            loginManager.for_ = uri.getQueryParameter("nonce")
            val result = kotlin.runCatching {
                val startAuth = uri.buildUpon()
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type)
                    .build()
                val startIntent = Intent(Intent.ACTION_VIEW, startAuth)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(startIntent)
            }
            val throwable = result.exceptionOrNull()
            lIllIll.do__2("SIDLoginManager", throwable?.message.orEmpty(), throwable?.fillInStackTrace())
            if (result.isSuccess) {
                // Recording the auth type and calling logout happen only after a successful
                // launch, in that order.
                loginManager.new_ = TypeAuthModel.APP_2_APP
                SID.Login.logout()
            }
            result.isSuccess
        }
    }
}
