/*
 * Logs the user out by ending the session when needed and then clearing three stores. If
 * session.do__2() returns false, an APP_TOKEN logout event is logged and the session's for_
 * handler is called. Each store is then passed, together with a block built from it, to g_2.d. The
 * two stores from ll1llllllllIl1lll go first, then the one from the auth initializer.
 */
package sid.sdk.init

import me.g_2
import org.koin.generated.DefaultKy.IIIIIIIII1IIIIIII
import org.koin.generated.DefaultKy.IIIIIIIIIlIII
import org.koin.generated.DefaultKy.IIIIIl11IIIIIII
import org.koin.generated.DefaultKy.IIIIIlIIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIIIlIIIII
import org.koin.generated.DefaultKy.lIllIll
import org.koin.generated.DefaultKy.lIllllllIlll
import org.koin.generated.DefaultKy.ll1lllllllIl1lll
import org.koin.generated.DefaultKy.ll1llllllllIl1lll
import org.koin.generated.DefaultKy.lllIllllIlllll
import org.koin.generated.DefaultKy.llllllllIll

/**
 * Функция для выхода пользователя из СИДа
 */
internal object LogoutAction : () -> Unit {
    override fun invoke() {
        val session = ll1lllllllIl1lll.do__2.value as IIIIIIIII1IIIIIII
        // The session is torn down only when do__2() is false, but the stores below are cleared in
        // either case.
        if (session.do__2().not()) {
            lIllIll.do__3("APP_TOKEN", "logout", false, 12)
            (session.for_.do__2 as IIIIIlIIIIII).if__2()
        }
        // Очистка сохранённых данных в корутинах соответствующих хранилищ
        val storage = ll1llllllllIl1lll.do__2().try_.do__2 as lIllllllIlll
        // The same pattern repeats for each store: its if__2() result, two nulls, a block wrapping
        // the store, and 3.
        g_2.d((storage.do__2 as IIIIlIIIIIIIlIIIII).if__2(), null, null, llllllllIll(storage, null), 3)
        val secondStorage = ll1llllllllIl1lll.do__2().native_.do__2 as lllIllllIlllll
        g_2.d((secondStorage.do__2 as IIIIlIIIIIIIlIIIII).if__2(), null, null, IIIIIIIIIlIII(secondStorage, null), 3)
        val authStorage = SID.Login.authInitializer.do__2.for_
        g_2.d((authStorage.for_ as IIIIlIIIIIIIlIIIII).if__2(), null, null, IIIIIl11IIIIIII(authStorage, null), 3)
    }
}
