/*
 * Adapts a Kotlin Function1 callback to an RxJava Consumer. Each item the stream accepts goes to
 * one callback, and an integer kind fixed at construction decides how that callback is cast.
 */
package app.review2;

import app.delivery2.ActionDispatcher;
import app.ui.lambdas2.DispatchLambda;
import app.ui.screens.ListCallbackFunction1;
import basket.interactor.DomainUpdateAction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
    /**
     * Decides the cast in accept: 0, 1 and 2 expect a DispatchLambda, 3 an ActionDispatcher, 4 a
     * ListCallbackFunction1, and any other value a DomainUpdateAction. A callback of the wrong
     * type fails with ClassCastException on the first item.
     */
    public final int kind;
    public final Function1 callback;

    public ActionConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
    
    @Override
    public final void accept(final Object obj) {
        // Each branch passes the item unchanged to the cast callback's invoke and returns nothing
        // to the stream.
        switch (this.kind) {
            case 0: {
                ((DispatchLambda)this.callback).invoke(obj);
                return;
            }
            case 1: {
                ((DispatchLambda)this.callback).invoke(obj);
                return;
            }
            case 2: {
                ((DispatchLambda)this.callback).invoke(obj);
                return;
            }
            case 3: {
                ((ActionDispatcher)this.callback).invoke(obj);
                return;
            }
            case 4: {
                ((ListCallbackFunction1)this.callback).invoke(obj);
                return;
            }
            default: {
                ((DomainUpdateAction)this.callback).invoke(obj);
                return;
            }
        }
    }
    
}
