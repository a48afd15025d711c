/*
 * No-argument action that forwards to the stored Function0 and returns Unit. Kinds 0 and 1, and
 * any kind other than 2, call it directly.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionInvokeAction implements Function0 {
    public final /* synthetic */ Function0 $callback;
    public final /* synthetic */ int kind;

    public /* synthetic */ FunctionInvokeAction(Function0 function0, int i) {
        this.kind = i;
        this.$callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 2:
                Function0 function0 = this.$callback;
                // Only kind 2 tolerates a null callback, and then it does nothing. The other kinds
                // dereference the callback without a check, so a null callback there throws
                // NullPointerException.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.$callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
