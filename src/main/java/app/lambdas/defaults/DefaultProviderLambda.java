package app.lambdas.defaults;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.errors.DefaultProviderError;
import app.locals.AppLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns Unit for every kind except 2, which always throws, and 4, which returns null.
 */
public final class DefaultProviderLambda implements Function0 {
    public final int kind;

    public DefaultProviderLambda(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                // throwIllegalStateException throws, so the throw below is not reached.
                androidx.compose.runtime.PreconditionsKt.throwIllegalStateException("Unexpected call to default provider");
                throw new DefaultProviderError();
            case 3:
                return unit;
            case 4:
                // Reading this static initializes AppLocals if needed. The value is discarded and
                // null is returned.
                ProvidableCompositionLocal logger = AppLocals.logger;
                return null;
            case 5:
                return unit;
            default:
                return unit;
        }
    }
}
