/*
 * Returns a constant chosen by the kind fixed at construction. Kind 1 yields
 * DefaultSettings.defaults, and kinds 0, 2 and any other value yield Unit.INSTANCE. The final kind
 * means every call with one instance takes the same branch.
 */
package app.eventpage;

import app.checkout.mapping.DefaultSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectLambda implements Function0 {
    public final int kind;

    public ObjectLambda(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return DefaultSettings.defaults;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
