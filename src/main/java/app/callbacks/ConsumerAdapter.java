/*
 * Adapts a Function1 to an RxJava Consumer, choosing the concrete type to call by kind.
 */
package app.callbacks;

import app.actions2.MappedFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {

    public final int kind;
    public final Function1 function;

    public ConsumerAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Kind 0 casts to MultiLambda and any other kind casts to MappedFunction; a function
            // of the wrong type throws ClassCastException here.
            case 0:
                ((MultiLambda) function).invoke(value);
                break;
            default:
                ((MappedFunction) function).invoke(value);
        }
    }

}
