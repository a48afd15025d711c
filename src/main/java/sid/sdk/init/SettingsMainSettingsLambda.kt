/*
 * Applies main settings given as nullable values. Only non-null arguments are forwarded: the stand
 * id goes to the general RAM storage, the stand name to createLoginManager and the user id to
 * setUserID. The current state is then replaced by a copy built with partnerId and clickStream. A
 * flag on lllll1l1lllllll then lets only the first invoke that finds it unset start a background
 * coroutine, while later calls still apply the settings.
 */
package sid.sdk.init

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.III1IIIII
import org.koin.generated.DefaultKy.IIIIIlIIlIIIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIIIlIIIII
import org.koin.generated.DefaultKy.l1IIIIII1I
import org.koin.generated.DefaultKy.lIllllllIlll
import org.koin.generated.DefaultKy.ll1lllllll1llll
import org.koin.generated.DefaultKy.ll1llllllllIl1lll
import org.koin.generated.DefaultKy.lllIllllIlllll
import org.koin.generated.DefaultKy.lllll1l1lllllll
import sid.sdk.global.models.StandName

internal class SettingsMainSettingsLambda(
    val standId: String?,
    val userId: String?,
    val partnerId: String?,
    val clickStream: String?,
    val standName: StandName?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (standId != null) {
            (SID.Settings.generalRamStorage as lIllllllIlll).do__3(standId)
        }
        standName?.let { SID.Login.createLoginManager(it) }
        userId?.let { SID.Login.setUserID(it) }

        val stateHolder = ll1llllllllIl1lll.do__2().case_
        val stateStore = stateHolder.do__2
        val currentState = (stateStore as lllIllllIlllll).do__4()
        // The new state is built from the one just read, so fields not passed here carry over from
        // currentState.
        stateStore.do__3(ll1lllllll1llll.do__3(currentState, partnerId, clickStream, null, 4))

        // The background job below is started only once
        if (lllll1l1lllllll.if__2) {
            return
        }
        lllll1l1lllllll.if__2 = true
        val service = lllll1l1lllllll.do__2.value as l1IIIIII1I
        // The lock on the service covers the cancel and relaunch, so the old job is cancelled
        // before goto_ is overwritten.
        synchronized(service) {
            val worker = service.for_
            val callback = III1IIIII(service)
            val previousJob = worker.goto_
            val scope = (worker.do__2 as IIIIlIIIIIIIlIIIII).if__2()
            // Any job already in goto_ is cancelled before its slot is replaced, so only the
            // newest job stays referenced.
            previousJob?.cancel(null)
            worker.goto_ = scope.launch(
                block = IIIIIlIIlIIIIIII(0L, null, worker, callback) as suspend CoroutineScope.() -> Unit
            )
            // new_ is cleared after the launch; the check only skips a write when it is already
            // false.
            if (service.new_) {
                service.new_ = false
            }
        }
    }
}
