/*
 * Sets up login for one stand name in one of two ways, chosen by SID.Login.isNewAuth. Both ways
 * give the stand name to do__6 on an lIllllllIlll, then give it the provider that
 * lllIllllllllllll.do__2 builds from that name. The older way also stores a new IIII1IIIIII1IIIII
 * as the login manager.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.IIII1IIIIII1IIIII
import org.koin.generated.DefaultKy.lIllllllIlll
import org.koin.generated.DefaultKy.lllIllllllllllll
import sid.sdk.global.models.StandName

/**
 * Implements () -> Unit, so callers run it as a plain function.
 */
internal class CreateLoginManagerAction(
    private val standName: StandName
): () -> Unit {
    override fun invoke() {
        val isNewAuth = SID.Login.isNewAuth
        if (isNewAuth) {
            val loginManager = SID.Login.authInitializer
            // Both casts below throw ClassCastException unless stand.do__2 is an lIllllllIlll.
            val stand = loginManager.do__2.else_
            (stand.do__2 as lIllllllIlll).do__6(standName)

            val provider = lllIllllllllllll.do__2(standName)

            (stand.do__2 as lIllllllIlll).do__2(provider)
        } else {
            // Nothing changes when a login manager already exists and the requested stand already
            // matches.
            if (SID.Login.loginManager != null && standName == SID.Login.manager.do__2) return
            (SID.Login.generalRamStorage as lIllllllIlll).do__6(standName)
            // The stand name is set on the storage before this point, even if the block does not
            // run.
            SID.runIfInitialized {
                IIII1IIIIII1IIIII(standName).apply {
                    val provider = lllIllllllllllll.do__2(standName)
                    (SID.Login.generalRamStorage as lIllllllIlll).do__2(provider)
                    // Here this is the new IIII1IIIIII1IIIII, stored only after its provider is
                    // set.
                    SID.Login.loginManager = this
                }
            }
        }
    }
}
