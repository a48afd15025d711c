/*
 * Flow that forwards collection to its upstream through an EventListCollector built from the
 * downstream collector and the transform, so every collect call wraps its collector anew.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final FlowTransform transform;

    public MappedFlow(Flow flow, FlowTransform flowTransform) {
        this.upstream = flow;
        this.transform = flowTransform;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new EventListCollector(flowCollector, this.transform), continuation);
        // Passes the suspension marker through so the caller suspends; any other completion is
        // reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
