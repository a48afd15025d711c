/*
 * Pointer input handler that hands TouchSlop.detect a tap callback and a drag handler. Both share
 * one MutableFloatState, so the offset that drags update is the same state the tap thunk sees.
 */
package app.ui.controls2;

import app.input.PointerInputScope;

import app.lazygrid.LazyGridThunk;

import app.coroutines.CoroutineSingletons;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.gestures.TouchSlop;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class PointerGesture implements PointerInputEventHandler {

    public final Function0<Unit> onTap;
    public final MutableFloatState state;
    /**
     * Passed to DragOffsetHandler together with the shared state.
     */
    public final float slop;


    public PointerGesture(final Function0<Unit> onTap, final MutableFloatState state, final float slop) {
        this.onTap = onTap;
        this.state = state;
        this.slop = slop;
    }

    @Override  // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(final PointerInputScope scope, final Continuation<? super Unit> completion) {
        final MutableFloatState state = this.state;
        // Suspends while gestures are detected inside the pointer input scope.
        final Object v3 = TouchSlop.detect(scope, new LazyGridThunk(this.onTap, 2, state), new DragOffsetHandler(this.slop, state), completion);
        // Passes the suspension marker upward so the coroutine can resume later; Unit is returned
        // only after detect completes without suspending.
        if(v3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return v3;
        }
        return Unit.INSTANCE;
    }
}
