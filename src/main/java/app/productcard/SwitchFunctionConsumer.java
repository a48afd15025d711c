/*
 * RxJava Consumer that passes each emitted value to the stored Function1, cast according to kind.
 * Kinds 0 to 2 cast it to CallbackLambda2, kind 3 to DomainMapperLambda, and any other kind to
 * CatalogStatefulRefresher.
 */
package app.productcard;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.ui.compose2.CallbackLambda2;
import app.mobile.callbacks.DomainMapperLambda;
import app.basket3.CatalogStatefulRefresher;

public final class SwitchFunctionConsumer implements Consumer {
    public final /* synthetic */ Function1 action;
    public final /* synthetic */ int kind;

    public /* synthetic */ SwitchFunctionConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CallbackLambda2) this.action).invoke(obj);
                return;
            case 1:
                ((CallbackLambda2) this.action).invoke(obj);
                return;
            case 2:
                ((CallbackLambda2) this.action).invoke(obj);
                return;
            case 3:
                ((DomainMapperLambda) this.action).invoke(obj);
                return;
            // Negative kinds and kinds above 3 land here, so they also need a
            // CatalogStatefulRefresher.
            default:
                ((CatalogStatefulRefresher) this.action).invoke(obj);
                return;
        }
    }
}
