/*
 * Keeps the suspended state of EventRepository.fetchEvent between resumptions: the API service,
 * the event id, the last result and a label. On resume it stores the result, sets the label's top
 * bit, and calls fetchEvent again with a null first argument and this object.
 */
package app.event2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.galtano.mobile.model.network.apiservices.EventApiService;

@DebugMetadata(c = "ru.galtano.mobile.model.features.event.EventRepository", f = "EventRepository.kt", l = {30, 28}, m = "getEvent")
public final class GetEventContinuation extends ContinuationImpl {
    public EventApiService apiService;
    public String eventId;
    public Object result;
    public int label;
    public final EventRepository repository;

    public GetEventContinuation(EventRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the low bits; for example, a
        // label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchEvent(null, this);
    }
}
