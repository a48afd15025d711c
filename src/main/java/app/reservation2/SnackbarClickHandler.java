/*
 * Handles a click on the save button: it passes the current inProgress state to onSave, then
 * starts a job in the shared scope that works on the sheet state and attaches OnFailureCallback
 * with that sheet state and onDismiss.
 */
package app.reservation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;

import app.basket.composables.OnFailureCallback;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import reservation.edit.ReceiverEditState;

public final class SnackbarClickHandler implements Function0 {
    public final Function1<? super ReceiverEditState.InProgress, Unit> onSave;
    public final ReceiverEditState.InProgress inProgress;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0<Unit> onDismiss;

    public SnackbarClickHandler(SheetState sheetState, Function0<Unit> onDismiss, Function1<? super ReceiverEditState.InProgress, Unit> onSave, CoroutineScope scope, ReceiverEditState.InProgress inProgress) {
        this.onSave = onSave;
        this.inProgress = inProgress;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onSave is called directly, before the job is launched, so the save request is made even
        // if that job is later cancelled.
        this.onSave.invoke(this.inProgress);
        SheetState sheetState = this.sheetState;
        // Runs ReservationSheetHideContinuation on the sheet state in the given scope. The completion callback
        // receives the same sheet state and onDismiss once that job finishes.
        CoroutineLauncher.launch(this.scope, null, null, new ReservationSheetHideContinuation(sheetState, null), 3).invokeOnCompletion(new OnFailureCallback(sheetState, this.onDismiss, 1));
        return Unit.INSTANCE;
    }
}
