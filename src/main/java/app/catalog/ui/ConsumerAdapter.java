package app.catalog.ui;

import composeui.ValueListener;

import app.navigation2.BackStackCountListener;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Bridges an Rx Consumer to a Function1 callback, which is cast to a listener type chosen by kind.
 */
public final class ConsumerAdapter implements Consumer {

    public final Function1 callback;

    public final int kind;

    public ConsumerAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 function1 = this.callback;

        // Kind 1 expects a ValueListener, and every other kind expects a BackStackCountListener. A
        // mismatch throws only when a value arrives.
        switch (kind) {
            case 0:
                ((BackStackCountListener) function1).invoke(value);
                return;
            case 1:
                ((ValueListener) function1).invoke(value);
                return;
            default:
                ((BackStackCountListener) function1).invoke(value);
                return;
        }
    }
}
