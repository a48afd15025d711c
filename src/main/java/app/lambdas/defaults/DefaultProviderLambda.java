/*
 * Default factories picked by kind at construction. Kind 2 reports an unexpected call and throws
 * DefaultProviderError, kind 4 returns null, and every other kind, including unknown numbers,
 * returns Unit.
 */
package app.lambdas.defaults;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.n_2;

import app.errors.DefaultProviderError;
import app.ui.sizing.AppLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                n_2.d("Unexpected call to default provider");
                // The throw ends the call, so a caller that reaches kind 2 never gets a value back
                // and must catch DefaultProviderError or let it propagate.
                throw new DefaultProviderError();
            case 3:
                return unit;
            case 4:
                ProvidableCompositionLocal logger = AppLocals.logger;
                return null;
            case 5:
                return unit;
            default:
                return unit;
        }
    }
}
