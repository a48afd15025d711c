/*
 * Forwards tracked events into a shared flow. Each call launches a coroutine on the io scope that
 * emits into eventFlow, so callers return without waiting. trackElement wraps the element name in
 * a ClickELK event. eventFlow has no replay and no buffer, so an event emitted while nobody
 * collects is dropped.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sid.sdk.elk.utils.events.ELKEvents

class EventTracker(private val scopes: CoroutineScopes) : EventStorage {

    internal val eventFlow = MutableSharedFlow<ELKEvents>()

    private val state = eventFlow.asSharedFlow()

    override fun trackEvent(event: ELKEvents) {
        scopes.io.launch {
            eventFlow.emit(event)
        }
    }

    override fun trackElement(elementName: String) {
        scopes.io.launch {
            eventFlow.emit(ELKEvents.ClickELK(elementName))
        }
    }
}
