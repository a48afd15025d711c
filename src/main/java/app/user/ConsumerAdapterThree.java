/*
 * Turns a Kotlin Function1 into an RxJava Consumer, using kind to choose the function type the
 * stored action is cast to before it gets each item. Kind 0 expects a UserCallback, 1 an
 * ActionDispatcher, and 2 or any other value a DispatchingFunction.
 */
package app.user;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.actions.ActionDispatcher;
import app.actions2.DispatchingFunction;

public final class ConsumerAdapterThree implements Consumer {
    public final Function1 action;
    /**
     * Has to agree with the runtime type of action, or the matching cast throws.
     */
    public final int kind;

    @Override
    public final void accept(Object object) {
        int currentKind = this.kind;
        Function1 function1 = this.action;
        switch (currentKind) {
            default: {
                ((DispatchingFunction)((Object)function1)).invoke(object);
                return;
            }
            case 2: {
                ((DispatchingFunction)((Object)function1)).invoke(object);
                return;
            }
            case 1: {
                ((ActionDispatcher)((Object)function1)).invoke(object);
                return;
            }
            // Kind 0 has no body and exits the switch into the UserCallback call below.
            case 0: 
        }
        ((UserCallback)((Object)function1)).invoke(object);
    }

    public ConsumerAdapterThree(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }
}
