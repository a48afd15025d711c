/*
 * Stores every argument of ProductBottomBar so ProductBottomBarKt can attach it to the update
 * scope it gets back from the composer. Invoking it with a composer calls ProductBottomBar again
 * with the same modifier, edit state and callbacks. The second invoke argument is not read.
 */
package app.reservation2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import reservation.edit.ReceiverEditState;

public final class ProductBottomBarHost implements Function2 {
    public final Modifier modifier;
    /**
     * The in-progress edit state handed back unchanged to ProductBottomBar on each repeated call.
     */
    public final ReceiverEditState.InProgress inProgress;
    public final Function1<? super ReceiverEditState.InProgress, Unit> onContentChange;
    public final Function1<? super ReceiverEditState.InProgress, Unit> onContentAction;
    public final Function1<? super ReceiverEditState.InProgress, Unit> onContentEvent;
    /**
     * The only callback that takes no argument; each of the others receives the in-progress state.
     */
    public final Function0<Unit> onDismiss;
    public final Function1<? super ReceiverEditState.InProgress, Unit> onSave;

    public ProductBottomBarHost(Modifier modifier, ReceiverEditState.InProgress inProgress, Function1<? super ReceiverEditState.InProgress, Unit> onContentChange, Function1<? super ReceiverEditState.InProgress, Unit> onContentAction, Function1<? super ReceiverEditState.InProgress, Unit> onContentEvent, Function0<Unit> onDismiss, Function1<? super ReceiverEditState.InProgress, Unit> onSave, int changed) {
        this.modifier = modifier;
        this.inProgress = inProgress;
        this.onContentChange = onContentChange;
        this.onContentAction = onContentAction;
        this.onContentEvent = onContentEvent;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ProductBottomBar ORs these flags with its own per-argument checks against the composer,
        // so every argument is compared again on the repeated call.
        int flags = ComposeUtils.updateChangedFlags(1);
        ProductBottomBarKt.ProductBottomBar(this.modifier, this.inProgress, this.onContentChange, this.onContentAction, this.onContentEvent, this.onDismiss, this.onSave, composer, flags);
        return Unit.INSTANCE;
    }
}
