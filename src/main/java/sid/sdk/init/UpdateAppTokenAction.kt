/*
 * Unless manager.do__2() returns true, logs an updateAppToken entry under the APP_TOKEN tag. It
 * then launches llllIllllllIlllll, which runs lllllllll built from the manager and the OIDC
 * params.
 */
package sid.sdk.init

import me.CoroutineLauncher
import org.koin.generated.DefaultKy.IIIIIIIII1IIIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIIIlIIIII
import org.koin.generated.DefaultKy.lIllIll
import org.koin.generated.DefaultKy.ll1lllllllIl1lll
import org.koin.generated.DefaultKy.llllIllllllIlllll
import org.koin.generated.DefaultKy.lllllllll
import sid.sdk.global.models.OIDCParams

internal class UpdateAppTokenAction(
    private val params: OIDCParams,
) : () -> Unit {
    override fun invoke() {
        val manager = ll1lllllllIl1lll.do__2.value as IIIIIIIII1IIIIIII
        // The early return comes before logging, so a skipped call leaves no APP_TOKEN entry.
        if (manager.do__2()) return
        lIllIll.do__3("APP_TOKEN", "updateAppToken", false, 12)
        // The same launcher supplies both the coroutine context, through its for_ member, and an
        // argument to the coroutine body.
        val launcher = manager.do__2
        val updateBlock = lllllllll(manager, params)
        CoroutineLauncher.launch(
            (launcher.for_ as IIIIlIIIIIIIlIIIII).if__2(),
            null,
            null,
            llllIllllllIlllll(launcher, updateBlock, null),
            3,
        )
    }
}
