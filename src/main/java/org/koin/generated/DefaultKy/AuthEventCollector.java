/*
 * Adapts a flow collector to a plain callback: each value emitted into the flow is cast to
 * AuthEvents and handed to the stored function, and emit returns Unit at once without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.auth.utils.events.AuthEvents;

public final class AuthEventCollector implements FlowCollector {
    public final Function1 callback;

    public AuthEventCollector(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not AuthEvents throws ClassCastException here, before the callback runs.
        AuthEvents authEvents = (AuthEvents) obj;
        this.callback.invoke(authEvents);
        return Unit.INSTANCE;
    }
}
