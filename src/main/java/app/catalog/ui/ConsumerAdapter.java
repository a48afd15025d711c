package app.catalog.ui;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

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

        // Every kind hands the value to the callback; kind 1 and the others differed only in the
        // lambda class the callback was cast to.
        switch (kind) {
            case 0:
                function1.invoke(value);
                return;
            case 1:
                function1.invoke(value);
                return;
            default:
                function1.invoke(value);
                return;
        }
    }
}
