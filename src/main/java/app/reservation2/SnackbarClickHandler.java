/*
 * Click callback for the save button. It first hands the in-progress state to onSave, then
 * launches a coroutine in the given scope that runs InsetContentHost on the sheet state. When that
 * job completes, an OnCompletionCallback built from the sheet state and onDismiss runs.
 */
package app.reservation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.basket.composables.OnCompletionCallback;
import app.theme.colors.MutableStateHolder;
import coroutines.CoroutineLauncher;
import coroutines.LaunchScope;
import reservation.edit.ReceiverEditState;

public final class SnackbarClickHandler implements Function0 {
    public final Function1<? super ReceiverEditState.InProgress, Unit> onSave;
    public final ReceiverEditState.InProgress inProgress;
    public final LaunchScope scope;
    public final MutableStateHolder sheetState;
    public final Function0<Unit> onDismiss;

    public SnackbarClickHandler(MutableStateHolder sheetState, Function0<Unit> onDismiss, Function1<? super ReceiverEditState.InProgress, Unit> onSave, LaunchScope scope, ReceiverEditState.InProgress inProgress) {
        this.onSave = onSave;
        this.inProgress = inProgress;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onSave is called directly, before the launch, so the state is handed on before any sheet
        // work starts.
        this.onSave.invoke(this.inProgress);
        MutableStateHolder sheetState = this.sheetState;
        // The completion callback is attached to the job returned by launch, so the callback built
        // with onDismiss runs only after the InsetContentHost work has finished.
        CoroutineLauncher.launch(this.scope, null, null, new InsetContentHost(sheetState, null), 3).invokeOnCompletion(new OnCompletionCallback(sheetState, this.onDismiss, 1));
        return Unit.INSTANCE;
    }
}
