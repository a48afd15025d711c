package app.event;

import Pd.c_2;
import Pd.d_2;

@d_2(c = "ru.galtano.mobile.domain.event.EventInteractor", f = "EventInteractor.kt", l = {21}, m = "getEvent")
public final class GetEventContinuation extends c_2 {
    public int label;
    public Object result;
    public final EventInteractor interactor;

    public GetEventContinuation(EventInteractor eventInteractor, c_2 continuation) {
        super(continuation);
        this.interactor = eventInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so getEvent treats this call as resuming this frame, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getEvent(null, this);
    }
}
