package app.ui.composeLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The remembered default action of ActionButton (kind 0), used when the caller leaves onClick out:
 * it does nothing.
 */
public final class PagingRetryAction implements Function0 {
    public final int kind;

    public PagingRetryAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
