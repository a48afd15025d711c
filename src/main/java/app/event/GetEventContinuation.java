/*
 * Continuation that, when resumed, records the incoming value and calls loadProducts again with
 * itself so that call can continue from the saved label.
 */
package app.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.event.EventInteractor", f = "EventInteractor.kt", l = {21}, m = "getEvent")
public final class GetEventContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductSearchInteractor interactor;

    public GetEventContinuation(ProductSearchInteractor eventInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = eventInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits; for example, a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadProducts(null, this);
    }
}
