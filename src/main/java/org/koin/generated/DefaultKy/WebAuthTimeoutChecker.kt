package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import sid.sdk.auth.utils.events.AuthEvents
import kotlin.math.abs

class WebAuthTimeoutChecker(val startTime: Long) {
    suspend fun check() {
        // Lets later events update lastEventTime for 500 ms before the comparison.
        delay(500L)
        val lazy = AuthEventsHolder.eventsHandler
        // Reject the web auth when the last event is more than 5 seconds away from the start
        if (abs(this.startTime - (lazy.value as AuthInitializer).lastEventTime) > 5000L) {
            val value = lazy.value
            (value as AuthInitializer).dispatchEvent(AuthEvents.WebAuthReject)
        }
    }

}
