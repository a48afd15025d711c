/*
 * Adapts a Function1 to an RxJava Consumer, calling it through a type chosen by kind and dropping
 * its result.
 */
package app.callbacks;

import app.ui.lambdas2.PaymentActionLambda;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class EventConsumer implements Consumer {

    public final int kind;
    public final Function1 function;

    public EventConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Kind 0 expects a GuardedMultiLambda and any other kind a PaymentActionLambda; a
            // function of the wrong type throws ClassCastException.
            case 0:
                ((GuardedMultiLambda) function).invoke(value);
                break;
            default:
                ((PaymentActionLambda) function).invoke(value);
        }
    }

}
