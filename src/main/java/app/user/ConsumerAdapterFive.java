/*
 * Adapts a Kotlin Function1 to an RxJava Consumer; kind decides which function type the stored
 * action is cast to before each value is passed to it. Kinds 0, 2 and 4 go to a
 * StateActionDispatcher, 1 to a DispatchingLambda, 3 to a UnaryLambda2, and any other value to a
 * PaymentActionFunction.
 */
package app.user;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.lambdas.StateActionDispatcher;
import app.lambdas.DispatchingLambda;
import app.preorder2.UnaryLambda2;
import app.visibility.PaymentActionFunction;

public final class ConsumerAdapterFive implements Consumer {
    public final Function1 action;
    /**
     * Must match the runtime type of action, or the cast in accept throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void accept(Object interactionState) {
        int currentKind = this.kind;
        Function1 function1 = this.action;
        switch (currentKind) {
            default: {
                ((PaymentActionFunction)((Object)function1)).invoke(interactionState);
                return;
            }
            case 4: {
                ((StateActionDispatcher)((Object)function1)).invoke(interactionState);
                return;
            }
            case 3: {
                ((UnaryLambda2)((Object)function1)).invoke(interactionState);
                return;
            }
            case 2: {
                ((StateActionDispatcher)((Object)function1)).invoke(interactionState);
                return;
            }
            case 1: {
                ((DispatchingLambda)((Object)function1)).invoke(interactionState);
                return;
            }
            // Kind 0 falls out of the switch to the StateActionDispatcher call after it.
            case 0: 
        }
        ((StateActionDispatcher)((Object)function1)).invoke(interactionState);
    }

    public ConsumerAdapterFive(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }
}
