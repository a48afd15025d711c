/*
 * Reports an authorization step event by building an IIIIllIIIIII and passing it to the reporter's
 * do__2.do__2. The two branches differ only in where the reporter comes from. Under isNewAuth it
 * is the initializer's super_ handler; otherwise it is SID.Login.manager.do__3(). The event fields
 * come from the reporter's if__2 and for_ members, IIIIIIllIIIIIIII.if__2() and the constructor
 * arguments, with the last field fixed to "AUTH".
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.III1IIIIII
import org.koin.generated.DefaultKy.IIIIIIllIIIIIIII
import org.koin.generated.DefaultKy.IIIIllIIIIII
import org.koin.generated.DefaultKy.lIIIIIIIIIlI
import org.koin.generated.DefaultKy.lIllllllIlll
import org.koin.generated.DefaultKy.ll1lllllllllllll
import org.koin.generated.DefaultKy.lllllllllllIlllll

/**
 * Функция для отправки события об авторизации через сервис
 * @param nameAuthService - step авторизации
 * @param success - успешность авторизации
 * @param typeExit - тип выхода из авторизации
 */
internal class SendOtherAuthAction(
    private val nameAuthService: String,
    private val success: Boolean,
    private val typeExit: Boolean?
) : () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth) {
            val reporter = (SID.Login.authInitializer.do__2.super_.do__2 as lllllllllllIlllll).try_
            // Arguments are positional: nameAuthService, success and typeExit take the seventh to
            // ninth slots. success is sent as "true" or "false", and typeExit as null when absent.
            // One of two fixed strings, chosen by ll1lllllllllllll.do__3(), goes through
            // III1IIIIII.try_.
            reporter.do__2.do__2(
                IIIIllIIIIII(
                    "android_1.8.15",
                    (reporter.if__2 as lIllllllIlll).if__2(),
                    IIIIIIllIIIIIIII.if__2(),
                    (reporter.for_ as lIIIIIIIIIlI).new_,
                    III1IIIIII.try_(if (ll1lllllllllllll.do__3()) "63324a7662413d3d" else "626d39755a513d3d"),
                    (reporter.if__2 as lIllllllIlll).goto_,
                    nameAuthService,
                    success.toString(),
                    typeExit?.toString(),
                    "AUTH"
                )
            )
        } else {
            val reporter = SID.Login.manager.do__3()
            // This payload is identical to the new-auth branch, so any change to one argument list
            // must be mirrored in the other.
            reporter.do__2.do__2(
                IIIIllIIIIII(
                    "android_1.8.15",
                    (reporter.if__2 as lIllllllIlll).if__2(),
                    IIIIIIllIIIIIIII.if__2(),
                    (reporter.for_ as lIIIIIIIIIlI).new_,
                    III1IIIIII.try_(if (ll1lllllllllllll.do__3()) "63324a7662413d3d" else "626d39755a513d3d"),
                    (reporter.if__2 as lIllllllIlll).goto_,
                    nameAuthService,
                    success.toString(),
                    typeExit?.toString(),
                    "AUTH"
                )
            )
        }
    }
}
