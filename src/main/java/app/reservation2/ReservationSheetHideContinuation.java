/*
 * Runs as a two-argument suspend block (scope, continuation) that calls
 * ReservationSheetHideContinuationKt.ReservationSheetHideContinuation on the captured sheet state
 * and then completes with Unit. invoke builds a fresh instance through create and starts it.
 * invokeSuspend is a two-state machine in which label records whether the hide call has been made,
 * so a resume after suspension continues past that call instead of repeating it.
 */
package app.reservation2;

import androidx.compose.material3.SheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block the reservation sheets launch to hide a sheet
 * (ReservationSheetHideContinuationKt.ReservationSheetHideContinuation); it ends once the sheet is hidden.
 */
public final class ReservationSheetHideContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState sheetState;
    /**
     * 0 before the hide call and 1 after it. Any other value reaches the IllegalStateException.
     */
    public int label;

    public ReservationSheetHideContinuation(SheetState sheetState, Continuation<? super ReservationSheetHideContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance with the same sheet state, so label starts at 0 every
        // time.
        return (Continuation<Unit>) ((Continuation) new ReservationSheetHideContinuation(this.sheetState, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReservationSheetHideContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that a later resume enters case 1.
                this.label = 1;
                if (ReservationSheetHideContinuationKt.ReservationSheetHideContinuation(this.sheetState, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The resumed result can carry a failure, such as cancellation, and it is rethrown
                // here instead of completing with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
