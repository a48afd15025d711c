/*
 * Adapts CartItemViewsCalls.CartItemDetails to a two-argument Compose lambda. The constructor
 * stores the modifier, the product state, the callbacks, the colour, the elevation and the
 * animation object. invoke forwards them all with the given composer and a flag value from
 * ComposeUtils.changedFlags(1). The int argument only has to be an Integer.
 */
package app.basket.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compose.internal.AnimationSpec;
import kotlin.jvm.functions.Function2;
import app.basket2.BasketProductState;
import app.ui.lambdas.ComposeUtils;

public final class SheetDragComposable implements Function2 {
    public final Modifier composable;
    public final BasketProductState product;
    public final Function1 composeComposable;
    public final Function0 onClick;
    public final Function1 onAction;
    public final long color;
    public final float elevation;
    public final AnimationSpec animationSpec;

    /**
     * changed is not kept, so the flags passed on are always built from 1.
     */
    public SheetDragComposable(final Modifier composable, final BasketProductState product, final Function1 composeComposable, final Function0 onClick, final Function1 onAction, final long color, final float elevation, final AnimationSpec animationSpec, final int changed) {
        this.composable = composable;
        this.product = product;
        this.composeComposable = composeComposable;
        this.onClick = onClick;
        this.onAction = onAction;
        this.color = color;
        this.elevation = elevation;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int n = ComposeUtils.changedFlags(1);
        final Function1 composeComposable = this.composeComposable;
        final long color = this.color;
        final float elevation = this.elevation;
        final AnimationSpec animationSpec = this.animationSpec;
        final Function1 onAction = this.onAction;
        final Function0 onClick = this.onClick;
        // animationSpec is cast to Function3 at this point. An AnimationSpec that does not
        // implement Function3 makes every invoke throw ClassCastException.
        CartItemViewsCalls.CartItemDetails(this.composable, this.product, composeComposable, onClick, onAction, color, elevation, (kotlin.jvm.functions.Function3) animationSpec, composer, n);
        return Unit.INSTANCE;
    }
}
