/*
 * RxJava Consumer that passes each item to a stored Kotlin function, with kind choosing a branch.
 */
package app.core2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import ui.BaseActivity;

public final class ConsumerDispatch implements Consumer {

    public final int kind;
    public final Function1 function;

    public ConsumerDispatch(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj); break;
            case 1:
                this.function.invoke(obj); break;
            case 2:
                this.function.invoke(obj); break;
            // Kind 3 first casts to BaseActivity.HandleSingleEventFunction, so any other function
            // type throws ClassCastException there. Every other kind, including unknown values,
            // calls invoke directly.
            case 3:
                ((BaseActivity.HandleSingleEventFunction) this.function).invoke(obj); break;
            case 4:
                this.function.invoke(obj); break;
            default:
                this.function.invoke(obj); break;
        }
    }
}
