/*
 * Wraps a one-argument callback as a no-argument action chosen by kind. Kind 0 passes false to the
 * callback; any other kind hands the callback to CertDialogs.invokeWithDefaults.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.cert.ui.CertDialogs;

public final class CallbackInvokeAction implements Function0 {
    public final /* synthetic */ Function1 $callback;
    public final /* synthetic */ int kind;

    public /* synthetic */ CallbackInvokeAction(int i, Function1 function1) {
        this.kind = i;
        this.$callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The null, 0L and 7 are passed to invokeWithDefaults exactly as written, and the
                // callback is its last argument.
                CertDialogs.invokeWithDefaults(null, 0L, 7, this.$callback);
                return Unit.INSTANCE;
        }
    }
}
