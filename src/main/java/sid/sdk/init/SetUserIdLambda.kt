/*
 * Forwards a user id to one of two targets, chosen by SID.Login.isNewAuth. Either way, a coroutine
 * block built from the target and userId is launched in the scope obtained from that target's
 * if__2, and invoke returns without waiting for it.
 */
package sid.sdk.init

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.IIIIII11IIIIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIIIlIIIII
import org.koin.generated.DefaultKy.l1lllllllllll1ll
import org.koin.generated.DefaultKy.ll1llllllllIl1lll

internal class SetUserIdLambda(val userId: String) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The flag is read on every invoke, so the same lambda may take either branch.
        if (SID.Login.isNewAuth) {
            val interactor = SID.Login.authInitializer.do__2.import_
            // The prebuilt suspend block is started in the interactor's own scope
            (interactor.if__2 as IIIIlIIIIIIIlIIIII).if__2()
                .launch(block = l1lllllllllll1ll(interactor, userId, null) as suspend CoroutineScope.() -> Unit)
        } else {
            val storage = ll1llllllllIl1lll.do__2().new_
            (storage.if__2 as IIIIlIIIIIIIlIIIII).if__2()
                .launch(block = IIIIII11IIIIIIII(storage, userId, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
