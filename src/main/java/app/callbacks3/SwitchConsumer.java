package app.callbacks3;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value to action; the action must match the callback type for kind.
 */
public final class SwitchConsumer implements Consumer {
    public final Function1 action;
    public final int kind;

    public SwitchConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object o) {
        // kind selects which callback type the action is; both are Function1 lambdas
        switch (this.kind) {
            case 0: {
                this.action.invoke(o);
                break;
            }
            // Any nonzero kind lands here.
            default: {
                this.action.invoke(o);
            }
        }
    }
}
