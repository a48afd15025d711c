/*
 * Carries the suspended state of SwipeableState.processNewAnchors, keeping the anchors map, an
 * offset and the step label. It resumes by calling processNewAnchors on the owning state again,
 * with itself as the continuation.
 */
package app.otp;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.ui.composables.utils.SwipeableState", f = "Swipable.kt", l = {116, 140, 143}, m = "processNewAnchors$app_release")
public final class ProcessNewAnchorsContinuation extends ContinuationImpl {
    public Map anchors;
    public float offset;
    public Object result;
    public int label;
    public final SwipeableState<Object> owner;

    public ProcessNewAnchorsContinuation(SwipeableState<Object> swipeableState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = swipeableState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered method this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processNewAnchors(null, null, this);
    }
}
