/*
 * Replays a captured count into OrderLoading each time Compose invokes it, with a fixed changed
 * value of 1.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

public final class ProductLoadingContent implements Function2 {

    public final int itemCount;

    /**
     * The second int is ignored.
     */
    public ProductLoadingContent(int i7, int i8) {
        this.itemCount = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.updateChangedFlags(1);
        // OrderLoading takes the flags before the composer.
        OrderComposables.OrderLoading(this.itemCount, changed, composer);
        return Unit.INSTANCE;
    }
}
