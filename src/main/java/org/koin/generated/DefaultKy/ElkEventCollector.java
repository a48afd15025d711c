/*
 * Flow collector that casts each emitted value to ELKEvents, passes it to the stored onEvent
 * function and returns Unit without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sid.sdk.elk.utils.events.ELKEvents;

public final class ElkEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Function1 onEvent;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type throws ClassCastException here.
        this.onEvent.invoke((ELKEvents) value);
        return Unit.INSTANCE;
    }

    public ElkEventCollector(Function1 function1) {
        this.onEvent = function1;
    }
}
