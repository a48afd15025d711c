/*
 * Holds the state of a suspended animateScrollToItemCenter call between suspension points. The
 * list state and index are kept in fields, and label tracks which suspension point comes next. On
 * resume, invokeSuspend stores the result and re-enters the same function with this object so it
 * can carry on.
 */
package app.ui.extensions;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import app.actions3.AnnotationUtils;

@DebugMetadata(c = "ru.galtano.mobile.extensions.LazyListStateExtKt", f = "LazyListStateExt.kt", l = {9, 13, 16}, m = "animateScrollToItemCenter")
public final class AnimateScrollToItemCenterContinuation extends ContinuationImpl {
    public LazyListState state;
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
        // Kotlin's coroutine convention uses the sign bit of label to mark a resumption, so the
        // callee reuses this object instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return AnnotationUtils.animateScrollToItemCenter(null, 0, this);
    }

    // The given continuation is the caller that receives the final result once scrolling finishes.
    public AnimateScrollToItemCenterContinuation(Continuation continuation) {
        super(continuation);
    }
}
