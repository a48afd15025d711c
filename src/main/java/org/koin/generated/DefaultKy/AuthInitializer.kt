package org.koin.generated.DefaultKy

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import sid.sdk.global.utils.events.SIDEvents

/**
 * Auth side of the SDK start: prepares the sign-in data in RAM storage and carries the SDK's events
 * to SID.Events subscribers.
 */
class AuthInitializer(
    private val authRamStorage: AuthRamStorage
) {
    val events: MutableLiveData<SIDEvents> = MutableLiveData()

    /** When the last event was dispatched; a custom tab hidden long after it counts as closed by the user (WebAuthTimeoutChecker). */
    var lastEventTime: Long = 0L

    /** A new start has no sign-in in progress: state and nonce start empty. */
    fun initDataInRamStorage() {
        authRamStorage.clearStateAndNonce()
    }

    /** Hands [event] to the SID.Events subscribers. */
    fun dispatchEvent(event: SIDEvents) {
        lastEventTime = Calendar.getInstance().timeInMillis
        Handler(Looper.getMainLooper()).post { events.value = event }
    }
}
