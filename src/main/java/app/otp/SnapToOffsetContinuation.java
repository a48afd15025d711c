/*
 * Suspend lambda run with a DragScope receiver that moves a SwipeableState straight to a target
 * offset. It reads the current offset and drags by the difference in one step, without suspending.
 */
package app.otp;

import androidx.compose.runtime.MutableState;

import app.coroutines.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;
import gestures.DragScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import results.ResultKt;

@DebugMetadata(c = "ru.galtano.mobile.ui.composables.utils.SwipeableState$snapInternalToOffset$2", f = "Swipable.kt", l = {}, m = "invokeSuspend")
public final class SnapToOffsetContinuation extends SuspendLambda implements Function2 {
    // Set by create to the receiver the lambda runs on; invokeSuspend casts it to DragScope.
    public Object scope;
    public final float target;
    public final SwipeableState<Object> owner;

    public SnapToOffsetContinuation(float target, SwipeableState<Object> swipeableState, Continuation<? super SnapToOffsetContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.target = target;
        this.owner = swipeableState;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each call gets a new instance carrying the same target and owner, so one lambda object
        // can be started many times.
        SnapToOffsetContinuation snapToOffsetContinuation = new SnapToOffsetContinuation(this.target, this.owner, (Continuation) continuation);
        snapToOffsetContinuation.scope = scope;
        return (Continuation<Unit>) (Continuation) snapToOffsetContinuation;
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SnapToOffsetContinuation) (Object) create((DragScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        // For example, a current offset of 120 and a target of 40 give dragBy(-80).
        float floatValue = ((Number) ((MutableState) this.owner.offsetState).getValue()).floatValue();
        ((DragScope) this.scope).dragBy(this.target - floatValue);
        return Unit.INSTANCE;
    }
}
