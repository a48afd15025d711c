/*
 * Suspension state for EventListCollector.emit. When resumed, it stores the result, sets the top
 * bit of label with Integer.MIN_VALUE, and re-enters owner.emit with a null value and itself as
 * the continuation.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventListCollector owner;

    public EmitContinuation2(EventListCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
