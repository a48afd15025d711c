/*
 * Holds the suspended state of an animateScrollToItemCenter call as a continuation object;
 * resuming it stores the result and re-enters that function with this instance.
 */
package app.ui.extensions;

import E.K_2;

import Pd.c_2;
import Pd.d_2;

import kotlin.coroutines.Continuation;

import app.actions3.AnnotationUtils;

@d_2(c = "ru.galtano.mobile.extensions.LazyListStateExtKt", f = "LazyListStateExt.kt", l = {9, 13, 16}, m = "animateScrollToItemCenter")
public final class AnimateScrollToItemCenterContinuation extends c_2 {
    public K_2 state;
    public int index;
    public Object result;
    public int label;

    // Unusable constructor; it always throws.
    public AnimateScrollToItemCenterContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, e.g. label 1 becomes -2147483647; the lower bits keep the
        // step reached.
        this.label |= Integer.MIN_VALUE;
        return AnnotationUtils.animateScrollToItemCenter(null, 0, this);
    }

    public AnimateScrollToItemCenterContinuation(Continuation continuation) {
        super(continuation);
    }
}
