package sid.sdk.init

import org.koin.generated.DefaultKy.ll1llllllllIl1lll

/**
 * It has no state, so one shared instance serves every caller.
 */
internal object UpdateWidgetsAction : () -> Unit {
    override fun invoke() {
        ll1llllllllIl1lll.do__2().do__3()
    }
}
