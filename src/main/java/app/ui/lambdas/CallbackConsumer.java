/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. It casts the callback to the concrete handler
 * type that caseId names and passes each emitted item to it unchanged.
 */
package app.ui.lambdas;

import app.dispatch.EventHandler;

import app.lambdas.DispatchLambda;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment;

public final class CallbackConsumer implements Consumer {
    public final int caseId;
    public final Function1 callback;

    public CallbackConsumer(int i, Function1 function1) {
        this.caseId = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Cases 0 and 1 behave the same; a callback whose class does not match its case throws
        // ClassCastException on the first item.
        switch (this.caseId) {
            case 0:
                ((EventHandler) this.callback).invoke(obj);
                return;
            case 1:
                ((EventHandler) this.callback).invoke(obj);
                return;
            case 2:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            default:
                ((BaseBottomSheetDialogFragment.EventObserver) this.callback).invoke(obj);
                return;
        }
    }
}
