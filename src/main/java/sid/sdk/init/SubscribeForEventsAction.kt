/*
 * Starts three coroutines in the scope that LifecycleScopes gives for the activity. Each pairs one
 * source with the same events callback: the value from ll1lllllllIl1lll, an object reached through
 * ll1llllllllIl1lll, and one reached through SID.Events.authInitializer. Every invoke launches a
 * new set of three, so callers receive all three streams through one callback typed Any.
 */
package sid.sdk.init

import androidx.lifecycle.n_2
import lifecycle.LifecycleScopes
import me.CoroutineLauncher
import org.koin.generated.DefaultKy.IIIIII1lI1IIIIIII
import org.koin.generated.DefaultKy.IIIIl1II1IIIII
import org.koin.generated.DefaultKy.IIIIlIlIIIII
import org.koin.generated.DefaultKy.l1Il1ll
import org.koin.generated.DefaultKy.lIlllllllllIlll
import org.koin.generated.DefaultKy.ll1lllllllIl1lll
import org.koin.generated.DefaultKy.ll1llllllllIl1lll
import org.koin.generated.DefaultKy.lllll11lllllll

internal class SubscribeForEventsAction(
    private val activity: n_2,
    private val events: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Each source is cast to a concrete type before its launch. A mismatch throws
        // ClassCastException at that point and stops any launches after it.
        val loginManager = ll1lllllllIl1lll.if__2.value as IIIIl1II1IIIII
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(activity),
            null,
            null,
            lllll11lllllll(loginManager, events, null),
            3,
        )
        val elkObserver = ll1llllllllIl1lll.do__2().goto_.do__2 as IIIIII1lI1IIIIIII
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(activity),
            null,
            null,
            l1Il1ll(elkObserver, events, null),
            3,
        )
        // Unlike the two sources above, this one is reached through SID.Events rather than a
        // generated holder.
        val authObserver = SID.Events.authInitializer.do__2.do__2.do__2 as IIIIlIlIIIII
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(activity),
            null,
            null,
            lIlllllllllIlll(authObserver, events, null),
            3,
        )
    }
}
