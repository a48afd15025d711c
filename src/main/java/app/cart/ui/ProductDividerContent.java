/*
 * Adapts OrderDivider to a (Composer, Integer) content lambda and replays a captured modifier and
 * two int values on each call.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

public final class ProductDividerContent implements Function2 {

    public final Modifier modifier;

    public final int paddingTop;

    public final int paddingBottom;

    /**
     * The fourth int is accepted but not stored.
     */
    public ProductDividerContent(Modifier modifier, int i7, int i8, int i9) {
        this.modifier = modifier;
        this.paddingTop = i7;
        this.paddingBottom = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes the fixed value 7, whatever was given at construction or arrives in the
        // incoming Integer.
        int changed = ComposeUtils.updateChangedFlags(7);
        CartComposablesKt.OrderDivider(this.modifier, this.paddingTop, this.paddingBottom, composer, changed);
        return Unit.INSTANCE;
    }
}
