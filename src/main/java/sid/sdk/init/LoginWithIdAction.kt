/*
 * Starts a login from an authorization uri by either handing it on directly or showing an App2App
 * bottom-sheet dialog. SID.Login.isNewAuth picks the branch. Both branches work the same way: if
 * their config flag is off, or ll1lllllllllllll.do__3() returns false, the uri goes straight on.
 * Otherwise III1IIIIIIIlI1IIII is shown with the uri in its arguments. Each path logs under the
 * LOGIN_CONTEXT tag before acting.
 */
package sid.sdk.init

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.III1IIIIIIIlI1IIII
import org.koin.generated.DefaultKy.IIIIIlIIIIIIIIII
import org.koin.generated.DefaultKy.lIllIll
import org.koin.generated.DefaultKy.ll1lllllllllllll
import org.koin.generated.DefaultKy.lllll
import org.koin.generated.DefaultKy.lllllllllllIlllll

/**
 * Функция для входа в SID по уникальному идентификатору
 * @param activity - активити, с которой идёт вызов
 * @param uri - ссылка для авторизации
 * @return Флаг успешности, либо null, если показан App2App-диалог
 */
internal class LoginWithIdAction(
    private val activity: FragmentActivity,
    private val uri: Uri
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        if (SID.Login.isNewAuth) {
            val loginHandler = SID.Login.authInitializer.do__2.goto_
            // The dialog is reached only when both the config flag and ll1lllllllllllll.do__3()
            // are true; either one false sends the uri straight to the handler.
            if (!loginHandler.if__2.if__2().new_.new_ || !ll1lllllllllllll.do__3()) {
                lIllIll.do__4("LOGIN_CONTEXT", IIIIIlIIIIIIIIII(uri))
                (loginHandler.do__2 as lllllllllllIlllll).do__2(activity, uri)
                // true is returned whatever the handler call produced.
                return true
            }
            lIllIll.do__4("LOGIN_CONTEXT", lllll(uri))
            // Показ App2App-диалога с переданным uri
            val fragmentManager = activity.supportFragmentManager
            val dialog = III1IIIIIIIlI1IIII()
            val arguments = Bundle()
            // The dialog gets the uri only through this Bundle entry under the "uri" key.
            arguments.putParcelable("uri", uri)
            dialog.arguments = arguments
            // The tag string identifies this dialog inside the activity's fragment manager.
            dialog.show(fragmentManager, "App2AppBottomSheetDialogFragment")
        } else {
            if (!SID.Login.configInteractor.if__2().new_.new_ || !ll1lllllllllllll.do__3()) {
                lIllIll.do__4("LOGIN_CONTEXT") {
                    "Получен uri для БК ${
                        uri
                    }, переходим в Browser"
                }
                // Here the result of SID.Login.loginApp2App becomes the return value, whereas the
                // new-auth branch returns true.
                return SID.Login.loginApp2App(activity = activity, uri = uri)
            }
            lIllIll.do__4("LOGIN_CONTEXT") {
                "Получен uri для БК ${
                    uri
                }, переходим через дозащиту"
            }
            // Показ App2App-диалога с переданным uri
            val fragmentManager = activity.supportFragmentManager
            val dialog = III1IIIIIIIlI1IIII()
            val arguments = Bundle()
            arguments.putParcelable("uri", uri)
            dialog.arguments = arguments
            dialog.show(fragmentManager, "App2AppBottomSheetDialogFragment")
        }
        // Both dialog paths end here, so null means the dialog was shown and callers must treat it
        // apart from false.
        return null
    }
}
