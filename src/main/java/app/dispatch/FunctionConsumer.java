/*
 * Wraps a Kotlin Function1 as an RxJava Consumer and casts it according to kind before forwarding
 * each value. Kinds 0 to 2 treat the target as an ActionInvoker, while kind 3 and every other code
 * treat it as a CatalogDomainRefresher.
 */
package app.dispatch;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.basket3.CatalogDomainRefresher;

public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public FunctionConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // The invoke result is discarded in every branch because accept returns nothing.
        switch (kind) {
            case 0:
                ((ActionInvoker) target).invoke(o);
                return;
            case 1:
                ((ActionInvoker) target).invoke(o);
                return;
            case 2:
                ((ActionInvoker) target).invoke(o);
                return;
            case 3:
            default:
                ((CatalogDomainRefresher) target).invoke(o);
                return;
        }
    }
}
