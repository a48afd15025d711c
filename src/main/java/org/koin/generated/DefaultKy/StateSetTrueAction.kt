/*
 * Event callback that ignores the event's content and sets the held Compose state to true.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import events.EventSource

class StateSetTrueAction(val state: MutableState<Boolean>) : (EventSource.Stream.Event) -> Unit {
    override fun invoke(event: EventSource.Stream.Event) {
        state.setValue(true)
    }
}
