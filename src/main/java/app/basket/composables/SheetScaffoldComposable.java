/*
 * Adapts CartItemViewsCalls.CartItemContent to a two-argument Compose lambda. The constructor
 * stores the item state, the styling, the four callbacks and two int values. invoke forwards them
 * with the given composer, where changed becomes a flag value and defaults passes through as is.
 * The int argument only has to be an Integer.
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

public final class SheetScaffoldComposable implements Function2 {
    public final Modifier modifier;
    public final BasketProductState sheetState;
    public final long color;
    public final float elevation;
    public final Function1 onCheckedChange;
    public final Function1 onCountChange;
    public final Function0 onClick;
    public final Function1 onAction;
    public final AnimationSpec animationSpec;
    /**
     * changed is combined with 1 before use, while defaults is passed on without any change as the
     * last argument.
     */
    public final int changed;
    public final int defaults;

    public SheetScaffoldComposable(final Modifier modifier, final BasketProductState sheetState, final long color, final float elevation, final Function1 onCheckedChange, final Function1 onCountChange, final Function0 onClick, final Function1 onAction, final AnimationSpec animationSpec, final int changed, final int defaults) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.color = color;
        this.elevation = elevation;
        this.onCheckedChange = onCheckedChange;
        this.onCountChange = onCountChange;
        this.onClick = onClick;
        this.onAction = onAction;
        this.animationSpec = animationSpec;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The low bit is always forced on. A changed value of 6 becomes 7, and 7 stays 7, before
        // ComposeUtils.changedFlags sees it.
        final int n = ComposeUtils.changedFlags(this.changed | 1);
        final Function0 onClick = this.onClick;
        final int defaults = this.defaults;
        final Function1 onAction = this.onAction;
        final Function1 onCountChange = this.onCountChange;
        final Function1 onCheckedChange = this.onCheckedChange;
        // The cast of animationSpec to Function3 throws ClassCastException on every invoke if the
        // stored object does not implement that interface.
        CartItemViewsCalls.CartItemContent(this.modifier, this.sheetState, this.color, this.elevation, onCheckedChange, onCountChange, onClick, onAction, (kotlin.jvm.functions.Function3) this.animationSpec, composer, n, defaults);
        return Unit.INSTANCE;
    }
}
