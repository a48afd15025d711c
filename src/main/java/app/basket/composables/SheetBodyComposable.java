/*
 * Function2 that renders a full cart item row through CartItemViews.CartItem. It passes the stored
 * modifier and product state, then the checked, count, delete, favorite, dismiss and extra
 * callbacks in that order. The composer comes from the first argument, and the flags are fixed at
 * changedFlags(1).
 */
package app.basket.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.basket2.BasketProductState;
import app.ui.lambdas.ComposeUtils;

public final class SheetBodyComposable implements Function2 {
    public final Modifier composable;
    public final BasketProductState product;
    /**
     * The Function1 callbacks are forwarded unchanged; this class never invokes them itself.
     */
    public final Function1 onCheckedChange;
    public final Function1 onCountChange;
    public final Function1 onDeleteClick;
    public final Function1 onFavoriteClick;
    public final Function0 onDismiss;
    public final Function1 composeComposable;

    public SheetBodyComposable(final Modifier composable, final BasketProductState product, final Function1 onCheckedChange, final Function1 onCountChange, final Function1 onDeleteClick, final Function1 onFavoriteClick, final Function0 onDismiss, final Function1 composeComposable, final int changed) {
        this.composable = composable;
        this.product = product;
        this.onCheckedChange = onCheckedChange;
        this.onCountChange = onCountChange;
        this.onDeleteClick = onDeleteClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onDismiss = onDismiss;
        this.composeComposable = composeComposable;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int n = ComposeUtils.changedFlags(1);
        final Function0 onDismiss = this.onDismiss;
        final Function1 composeComposable = this.composeComposable;
        final Function1 onCountChange = this.onCountChange;
        final Function1 onDeleteClick = this.onDeleteClick;
        final Function1 onFavoriteClick = this.onFavoriteClick;
        // The argument order must match CartItem's parameters, since several neighbours share the
        // Function1 type and a swap would still compile.
        CartItemViews.CartItem(this.composable, this.product, this.onCheckedChange, onCountChange, onDeleteClick, onFavoriteClick, onDismiss, composeComposable, composer, n);
        return Unit.INSTANCE;
    }
}
