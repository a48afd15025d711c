/*
 * RxJava Consumer that forwards each item to a Kotlin function. Every kind value, known or not,
 * reaches the same invoke call, so kind only chooses between identical branches.
 */
package app.core2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SimpleConsumer implements Consumer {

    public final int kind;
    public final Function1 function;

    public SimpleConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj); return;
            case 1:
                this.function.invoke(obj); return;
            default:
                this.function.invoke(obj); return;
        }
    }
}
