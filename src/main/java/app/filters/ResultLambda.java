/*
 * A zero-argument function whose result depends only on id: id 1 returns the Typography singleton,
 * while ids 0, 2, 3 and every other value return Unit.
 */
package app.filters;

import app.ui.sizing.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultLambda implements Function0 {
    public final int id;

    public ResultLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Typography.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
