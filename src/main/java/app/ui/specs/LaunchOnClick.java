/*
 * Click handler that starts a SpecsSheetEffect for the stored sheet state in the stored scope
 * through me.g_2.d. It then passes a ResultCallback holding the same sheet state and callback to n
 * on the returned object.
 */
package app.ui.specs;

import W.L4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.B_2;

import cyrevio.ResultCallback;

public final class LaunchOnClick implements Function0 {

    public final B_2 scope;
    public final L4_2 sheetState;
    public final Function0 callback;

    /**
     * The arguments come in the order sheetState, callback, scope, which differs from the field
     * order.
     */
    public LaunchOnClick(L4_2 sheetState, Function0 callback, B_2 scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        L4_2 state;
        // state is assigned inline, so the effect and the ResultCallback get the same sheet state.
        SpecsSheetEffect specsSheetEffect = new SpecsSheetEffect(state = this.sheetState, null);
        me.g_2.d(this.scope, null, null, specsSheetEffect, 3).n(new ResultCallback(state, this.callback, 1));
        return Unit.a;
    }
}
