/*
 * A suspend block, kept as a small state machine over label, that calls
 * ClearBasketConfirmContinuationKt.ClearBasketConfirmContinuation with the stored confirm action
 * and sheet state. Launching goes through invoke, which builds a fresh copy with create and runs
 * invokeSuspend on it. That call returns COROUTINE_SUSPENDED when the hide suspends. When the
 * coroutine resumes, case 1 only rethrows a failure.
 */
package app.basket.composables;

import androidx.compose.material3.SheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block LaunchOnInvoke launches: runs the confirm action, then hides the sheet
 * (ClearBasketConfirmContinuationKt.ClearBasketConfirmContinuation).
 */
public final class ClearBasketConfirmContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onConfirmBtnClick;
    public final SheetState sheetState;
    /**
     * 0 before the first run and 1 once the call has started; any other value means resume came
     * without invoke.
     */
    public int label;

    public ClearBasketConfirmContinuation(Function0 onConfirmBtnClick, SheetState sheetState, Continuation<? super ClearBasketConfirmContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onConfirmBtnClick = onConfirmBtnClick;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new ClearBasketConfirmContinuation(this.onConfirmBtnClick, this.sheetState, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast, never kept; create makes a new instance, so this instance's
        // label is never advanced by a run.
        return ((ClearBasketConfirmContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that a resume after suspension enters case 1 instead of
                // running the confirm action a second time.
                this.label = 1;
                if (ClearBasketConfirmContinuationKt.ClearBasketConfirmContinuation(this.onConfirmBtnClick, this.sheetState, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
