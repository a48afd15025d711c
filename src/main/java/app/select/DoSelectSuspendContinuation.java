/*
 * Keeps the suspended state of SelectImplementation.doSelectSuspend between resumptions, so its
 * owner can restore the step label, the delivered result and the select instance when resumed.
 */
package app.select;

import coroutines.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@DebugMetadata(c = "kotlinx.coroutines.selects.SelectImplementation", f = "Select.kt", l = {453, 456}, m = "doSelectSuspend")
public final class DoSelectSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SelectImplementation selectInstance;
    public final SelectImplementation<Object> owner;

    public DoSelectSuspendContinuation(SelectImplementation selectImplementation, ContinuationImpl continuation) {
        super(continuation);
        this.owner = selectImplementation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the label as a resumption, letting doSelectSuspend reuse this object
        // instead of making a new continuation.
        this.label |= Integer.MIN_VALUE;
        AtomicReferenceFieldUpdater stateUpdater = SelectImplementation.STATE_UPDATER;
        return this.owner.doSelectSuspend(this);
    }
}
