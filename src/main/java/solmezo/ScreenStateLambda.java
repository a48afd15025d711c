/*
 * Replays the bottom sheet content with a stored state, a change callback, a dismiss callback and
 * two ints whenever it is called with a Composer and an Integer.
 */
package solmezo;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenStateLambda implements Function2 {
    public final SolmeZoState state;

    public final Function1 onChange;

    public final Function0 onDismiss;

    public final int flags;

    public final int changed;

    public ScreenStateLambda(SolmeZoState solmeZoState, Function1 function1, Function0 function0, int i, int i2) {
        this.state = solmeZoState;
        this.onChange = function1;
        this.onDismiss = function0;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();

        // flags gets bit 0 set before going through ComposeUtils.updateChangedFlags, while changed
        // is passed through unchanged; the incoming Integer is only type-checked.
        SolmeZoBottomSheetKt.SolmeZoBottomSheetContent(this.state, this.onChange, this.onDismiss, (Composer) obj, ComposeUtils.updateChangedFlags(this.flags | 1), this.changed);

        return Unit.INSTANCE;
    }
}
