/*
 * Holds the saved state of the suspending forEachPointerEventUntilReleased call between suspension
 * points. The pointer scope, the release and event callbacks, the zoom state and the current
 * pointer event live in fields, and resuming re-enters that function with this object.
 */
package app.otp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import pointerinput.AwaitPointerEventScope;
import pointerinput.PointerEvent;
import ru.galtano.mobile.ui.composables.utils.ZoomUtilsKt;

@DebugMetadata(c = "ru.galtano.mobile.ui.composables.utils.ZoomUtilsKt", f = "ZoomUtils.kt", l = {170, 184}, m = "forEachPointerEventUntilReleased")
public final class ForEachPointerEventContinuation extends ContinuationImpl {
    public AwaitPointerEventScope pointerInput;
    public Function0 onRelease;
    public Function2 onEvent;
    public ZoomState zoomState;
    public PointerEvent pointer;
    public Object result;
    public int label;

    public ForEachPointerEventContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call, so the re-entered function
        // reads its locals from this object instead of from its arguments.
        this.label |= Integer.MIN_VALUE;
        return ZoomUtilsKt.forEachPointerEventUntilReleased(null, null, null, this);
    }

    public ForEachPointerEventContinuation(Continuation continuation) {
        super(continuation);
    }
}
