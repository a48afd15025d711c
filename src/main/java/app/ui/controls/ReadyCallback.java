package app.ui.controls;

import W.L4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReadyCallback implements Function1 {
    public final int kind;
    public final L4_2 state;
    public final Function0 action;

    public ReadyCallback(L4_2 state, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    /**
     * The Throwable is cast but never examined; action runs whenever state.e() is false. Both
     * kinds behave identically.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                if (!this.state.e()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                if (!this.state.e()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
