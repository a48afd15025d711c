/*
 * Turns a result callback into a no-argument action that calls ActionLauncher.launch with null, 0L
 * and 7, handing the callback through. Both cases make the same call, so kind does not change what
 * runs.
 */
package app.ui.details;

import app.launch.ActionLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function1 onResult;

    public DelegatingAction(int kind, Function1 function) {
        this.kind = kind;
        this.onResult = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActionLauncher.launch(null, 0L, 7, this.onResult);
                return Unit.INSTANCE;
            default:
                ActionLauncher.launch(null, 0L, 7, this.onResult);
                return Unit.INSTANCE;
        }
    }
}
