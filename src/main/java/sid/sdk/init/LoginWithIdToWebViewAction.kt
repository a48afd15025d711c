/*
 * Starts an in-app WebView authorization by building an auth uri and launching the intent from
 * lIlllllllllllll.do__2. On the isNewAuth path, state and nonce are required query parameters and
 * are copied onto the handler's state object before the uri is built. On the other path they are
 * stored on the manager, possibly as null. Any exception while building the uri or starting the
 * activity is caught and reported as false.
 */
package sid.sdk.init

import android.app.Activity
import android.net.Uri
import org.koin.generated.DefaultKy.I1Il1III
import org.koin.generated.DefaultKy.lIIIIIIIIIlI
import org.koin.generated.DefaultKy.lIlllllllllllll
import org.koin.generated.DefaultKy.lllllllllllIlllll

/**
 * Функция для авторизации в SDK с использованием WebView
 * @param activity - активити, с которой идёт вызов
 * @param uri - ссылка для авторизации
 * @return Флаг успешности
 */
internal class LoginWithIdToWebViewAction(
    private val activity: Activity,
    private val uri: Uri
) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (SID.Login.isNewAuth) {
            val handler = SID.Login.authInitializer.do__2.break_.do__2 as lllllllllllIlllll
            // A missing state or nonce throws IllegalStateException outside runCatching, so it
            // reaches the caller instead of becoming false.
            val state = uri.getQueryParameter("state")
                ?: throw IllegalStateException("state не задан, формируйте URI через метод SID.Login.createLoginUri()")
            val nonce = uri.getQueryParameter("nonce")
                ?: throw IllegalStateException("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")
            val authState = handler.do__2 as lIIIIIIIIIlI
            authState.try_ = state
            authState.case_ = nonce

            runCatching {
                val authUri = (handler.for_ as I1Il1III).do__2(uri)
                activity.startActivity(lIlllllllllllll.do__2(activity, authUri))
            }.isFailure.not()
        } else {
            val manager = SID.Login.manager
            // These are stored before the uri is built, whereas ReLoginAuthElkLiteAction stores
            // them after navigating.
            manager.if__2 = uri.getQueryParameter("state")
            manager.for_ = uri.getQueryParameter("nonce")

            runCatching {
                val authUri = manager.do__2(uri)
                activity.startActivity(lIlllllllllllll.do__2(activity, authUri))
            }.isFailure.not()
        }
    }
}
