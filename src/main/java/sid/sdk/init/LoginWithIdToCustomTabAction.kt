/*
 * Opens an authorization uri in a custom tab after logging it through LoginWithCustomTabLog. With
 * isNewAuth, the initializer's const_ handler opens it and its result is returned. Otherwise, if
 * the manager's config flag is off, manager.do__4 opens the uri and true is returned. If the flag
 * is on, state and nonce from the uri are stored on the manager and the auth type becomes
 * OIDC_2_APP. Outside StandName.PROM the uri is then re-pointed to the configured stand address
 * before manager.for_ opens it.
 */
package sid.sdk.init

import android.content.Context
import android.net.Uri
import org.koin.generated.DefaultKy.IIII1IIIIII1IIIII
import org.koin.generated.DefaultKy.l1IIIIII1I
import org.koin.generated.DefaultKy.lIllIll
import org.koin.generated.DefaultKy.lllllll1lllll
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel

/**
 * Функция для входа в SID в Chrome Custom Tabs по уникальному идентификатору
 * @param context - контекст, с которого идёт вызов
 * @param uri - ссылка для авторизации
 * @return Флаг успешности
 */
internal class LoginWithIdToCustomTabAction(
    private val context: Context,
    private val uri: Uri
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The log text is formed only when the LoginWithCustomTabLog instance is invoked.
        lIllIll.do__4("LOGIN_CONTEXT", LoginWithCustomTabLog(uri = uri))

        return if (SID.Login.isNewAuth) {
            SID.Login.authInitializer.do__2.const_.do__2(context, uri)
        } else {
            val manager = SID.Login.manager
            val oidcEnabled = (manager.try_.value as l1IIIIII1I).if__2().new_.if__2
            if (!oidcEnabled) {
                manager.do__4(context, uri)
                true
            } else {
                // A missing query parameter leaves the field null; nothing here rejects it.
                manager.if__2 = uri.getQueryParameter("state")
                manager.for_ = uri.getQueryParameter("nonce")
                manager.new_ = TypeAuthModel.OIDC_2_APP

                (manager.goto_.value as lllllll1lllll).do__3()
                // manager.new_ was set just above, so OIDC_2_APP is what gets passed.
                manager.do__3().do__2(manager.new_)

                var targetUri = uri
                // Вне промышленного стенда схема, хост и путь берутся из адреса в конфиге
                if (manager.do__2 != StandName.PROM) {
                    // Only scheme, authority and path are replaced, so the query with state and
                    // nonce survives: a uri with scheme s1, authority h1, path /p1 and query q
                    // keeps q but takes the stand's scheme, authority and path.
                    val builder = uri.buildUpon()
                    val standUri = Uri.parse(
                        (IIII1IIIIII1IIIII.catch_.value as l1IIIIII1I).if__2().for_
                    ).buildUpon().build()
                    builder.scheme(standUri.scheme)
                    builder.encodedAuthority(standUri.authority)
                    builder.encodedPath(standUri.path)
                    targetUri = builder.build()
                }

                // The value of manager.for_ is the result of the whole call on this path.
                manager.for_(context, targetUri)
            }
        }
    }
}
