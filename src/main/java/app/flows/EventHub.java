package app.flows;

import channels.OverflowPolicy;

import coroutines.AppDispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import heap.ContextScope;

import sharedflow.BaseRingBuffer;
import sharedflow.SharedEvents;
import sharedflow.SharedFlowFactory;

import support.compat.RandomUtil;

/**
 * Holds a scope on the DEFAULT dispatcher and one shared event stream.
 */
public final class EventHub {

    public final ContextScope   stateFlow;
    public final BaseRingBuffer eventChannel;
    public final SharedEvents   eventFlow;

    public EventHub() {
        this.stateFlow = CoroutineScopeKt.CoroutineScope(AppDispatchers.DEFAULT);
        // Built with 0, 1 and DROP_OLDEST; eventFlow is only a read-only view of this same buffer.
        this.eventChannel = SharedFlowFactory.create(0, 1, OverflowPolicy.DROP_OLDEST);
        this.eventFlow = RandomUtil.asReadOnly(this.eventChannel);
    }
}
