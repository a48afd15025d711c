/*
 * Holds the result and label of EventRepository.fetchEventList across resumptions.
 */
package app.event2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.event.EventRepository", f = "EventRepository.kt", l = 20, m = "getEventList")
public final class GetEventListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventRepository repository;

    public GetEventListContinuation(EventRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is saved and the label's top bit is set before re-entering fetchEventList
        // with a null first argument and this continuation.
        return this.repository.fetchEventList(null, this);
    }
}
