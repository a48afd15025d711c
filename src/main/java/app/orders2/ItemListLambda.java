/*
 * Holds an Order, a modifier, three callbacks and an expanded flag so OrderCardWithPayButton can
 * be drawn again with a new Composer.
 */
package app.orders2;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import suggestion.Order;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ItemListLambda implements Function2 {
    public final Modifier modifier;
    public final Order state;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final boolean expanded;
    public final int count;
    public final int index;



    /**
     * count is the changed mask later fed through updateChangedFlags; index is passed unchanged as
     * the last argument of the card call.
     */
    public ItemListLambda(Modifier modifier, Order state, Function1 onPrimary, Function1 onSecondary, Function1 onTertiary, boolean expanded, int count, int index) {
        this.modifier = modifier;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.expanded = expanded;
        this.count = count;
        this.index = index;
    }


    @Override
    public final Object invoke(Object p0, Object obj2){
        // The Integer argument is unboxed only as a type check; its value is not used for the
        // flags.
        Composer composer = (Composer)p0;
        ((Integer)obj2).intValue();
        // Bit 1 is set on count first, so count 48 becomes 49 before updateChangedFlags.
        int j = ComposeUtils.updateChangedFlags(count | 1);
        OrderComposablesKt.OrderCardWithPayButton(modifier, state, onPrimary, onSecondary, onTertiary, expanded, composer, j, this.index);
        return Unit.INSTANCE;

    }
}
