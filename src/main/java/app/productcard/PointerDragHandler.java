/*
 * Runs a gesture detector in a pointer input scope, pairing a start action built from onDragStart
 * with a DragOffsetHandler built from the slop value. Both are given the same dragState, so
 * whatever one writes the other sees. invoke follows the coroutine convention: if detectGestures
 * suspends, it returns the suspension marker, and otherwise it returns Unit.
 */
package app.productcard;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import app.actions3.ActionInvoker;
import app.gestures.TouchSlop;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final /* synthetic */ MutableFloatState $dragState;
    public final /* synthetic */ Function0<Unit> $onDragStart;
    public final /* synthetic */ float $slop;

    public PointerDragHandler(Function0<Unit> function0, MutableFloatState dragState, float f) {
        this.$onDragStart = function0;
        this.$dragState = dragState;
        this.$slop = f;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object d = TouchSlop.detectGestures(pointerInputScope, new ActionInvoker(this.$onDragStart, 2, this.$dragState), new DragOffsetHandler(this.$slop, this.$dragState), continuation);
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }
}
