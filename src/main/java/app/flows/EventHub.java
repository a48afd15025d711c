/*
 * Holds a coroutine scope on the Default dispatcher and a hot stream of VpnEvent values.
 */
package app.flows;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.FlowKt;

public final class EventHub {

    public final CoroutineScope stateFlow;
    public final MutableSharedFlow<VpnEvent> eventChannel;
    public final SharedFlow<VpnEvent> eventFlow;

    public EventHub() {
        this.stateFlow = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // No replay and one extra buffer slot mean emitters never suspend and late subscribers
        // miss earlier events. When the slot is full, the oldest buffered event is dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // Read-only view of eventChannel for collectors.
        this.eventFlow = FlowKt.asSharedFlow(this.eventChannel);
    }
}
