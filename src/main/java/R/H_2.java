/*
 * Adapts a K.M0_2 callback into a pointer input handler by passing it, with the pointer scope, to
 * K.D0_2.a.
 */
package R;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class H_2 implements PointerInputEventHandler {

    public final K.M0_2 a;

    public H_2(K.M0_2 handlerCallback) {
        this.a = handlerCallback;
    }

    @Override
    public final Object invoke(F0.H_2 pointerInputScope, Continuation<? super Unit> continuation) {
        Object result = K.D0_2.a(pointerInputScope, this.a, continuation);
        // A suspended marker is passed through unchanged, and any other result becomes Unit.
        return result == Od.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
