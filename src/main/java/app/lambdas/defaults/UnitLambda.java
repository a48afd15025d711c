/*
 * Every kind, including unlisted values, returns Unit.INSTANCE. Invoking it therefore has no
 * effect, and the stored kind never changes the result.
 */
package app.lambdas.defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
    public final int kind;

    public UnitLambda(int i) {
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
            default:
                return unit;
        }
    }
}
