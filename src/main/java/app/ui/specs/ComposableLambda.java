/*
 * Function2 that calls SpecCardKtKt.SpecCard again with the captured modifier, product and both
 * callbacks, using the composer it receives as its first argument.
 */
package app.ui.specs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import domain.ProductProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final ProductProperty product;
    public final Function1 onSpecSelected;
    public final Function1 onScrollPositionChanged;
    /**
     * The flags are kept as given at construction; invoke derives the flags for the repeated call
     * from them.
     */
    public final int changed;

    public ComposableLambda(androidx.compose.ui.Modifier modifier, ProductProperty product, Function1 onSpecSelected, Function1 onScrollPositionChanged, int changed) {
        this.modifier = modifier;
        this.product = product;
        this.onSpecSelected = onSpecSelected;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $this$composed = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored flags before updateChangedFlags, and the result is passed as
        // SpecCard's last argument.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SpecCardKtKt.SpecCard(this.modifier, this.product, this.onSpecSelected, this.onScrollPositionChanged, $this$composed, $force);
        return Unit.INSTANCE;
    }
}
