/*
 * Exposes a Kotlin Function1 as an RxJava Consumer; for every kind value the action is cast to
 * LambdaDispatcher and given each item.
 */
package app.user;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.dispatch.LambdaDispatcher;

public final class ErrorConsumerAdapter implements Consumer {
    public final Function1 action;
    /**
     * Read by accept, but kinds 0, 1 and all others reach the same call.
     */
    public final int kind;

    @Override
    public final void accept(Object object) {
        int currentKind = this.kind;
        Function1 function1 = this.action;
        switch (currentKind) {
            default: {
                ((LambdaDispatcher) function1).invoke(object);
                return;
            }
            case 1: {
                ((LambdaDispatcher) function1).invoke(object);
                return;
            }
            case 0: 
        }
        ((LambdaDispatcher) function1).invoke(object);
    }

    public ErrorConsumerAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }
}
