/*
 * Continuation that resumes FlowEmitter.emit: on resumption it records the outcome in result, sets
 * the sign bit of label and calls emit again with null and itself.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public PdfLoadEvent event;
    public Object result;
    public int savedIndex;
    public FlowEmitter emitter;
    public int label;
    public FlowCollector collector;
    public final FlowEmitter flow;

    public EmitContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.flow = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
