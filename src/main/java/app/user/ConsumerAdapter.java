/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, with kind choosing which function type the
 * stored action is cast to before it receives each item.
 */
package app.user;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.model.ProductLambdas;
import app.handlers.SwitchedCallbackAlt;

public final class ConsumerAdapter implements Consumer {
    public final Function1 action;
    /**
     * Kind 0 treats action as a ProductLambdas; 1 and any other value treat it as a
     * SwitchedCallbackAlt.
     */
    public final int kind;

    @Override
    public final void accept(Object object) {
        int currentKind = this.kind;
        Function1 function1 = this.action;
        // Each cast throws if action is not of the type its kind expects.
        switch (currentKind) {
            default: {
                ((SwitchedCallbackAlt)((Object)function1)).invoke(object);
                return;
            }
            case 1: {
                ((SwitchedCallbackAlt)((Object)function1)).invoke(object);
                return;
            }
            // Kind 0 has no body, so it leaves the switch and reaches the ProductLambdas call
            // below.
            case 0: 
        }
        ((ProductLambdas)((Object)function1)).invoke(object);
    }

    public ConsumerAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }
}
