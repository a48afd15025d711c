/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each accepted value is forwarded to
 * the stored action after it is cast to one of two callback types, chosen by the integer kind.
 */
package app.callbacks3;

import handlers.ValueHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements Consumer {
    public final Function1 action;
    public final int kind;

    public SwitchConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object o) {
        // kind selects which callback type the action is
        switch (this.kind) {
            case 0: {
                ((ConsumerCallback) this.action).invoke(o);
                break;
            }
            // Any kind other than 0 takes this path, so the action must then be a ValueHandler or
            // the cast fails.
            default: {
                ((ValueHandler) this.action).invoke(o);
            }
        }
    }
}
