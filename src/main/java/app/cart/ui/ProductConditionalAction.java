/*
 * Click guard that calls onClick only when enabled is true and loading is false. In every other
 * combination the call is dropped, and Unit is returned either way.
 */
package app.cart.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductConditionalAction implements Function0 {

    public final boolean enabled;

    public final boolean loading;

    public final Function0 onClick;

    public ProductConditionalAction(boolean z, boolean z10, Function0 function0) {
        this.enabled = z;
        this.loading = z10;
        this.onClick = function0;
    }

    @Override
    public final Object invoke() {
        if (this.enabled && !this.loading) {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
