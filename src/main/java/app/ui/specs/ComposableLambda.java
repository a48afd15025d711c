package app.ui.specs;

import Al.y_2;

import Yd.n_2;

import domain.ProductProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableLambda implements n_2 {

    public final androidx.compose.ui.e_2 modifier;
    public final ProductProperty product;
    public final Function1 onSpecSelected;
    public final Function1 onScrollPositionChanged;
    public final int changed;

    public ComposableLambda(androidx.compose.ui.e_2 modifier, ProductProperty product, Function1 onSpecSelected, Function1 onScrollPositionChanged, int changed) {
        this.modifier = modifier;
        this.product = product;
        this.onSpecSelected = onSpecSelected;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.changed = changed;
    }

    /**
     * Reruns SpecCard with the captured arguments. The Integer argument is only null-checked, and
     * its value is not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 $this$composed = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before they are passed back in, whatever the caller
        // originally supplied.
        int $force = y_2.r(this.changed | 1);
        SpecCardKt.SpecCard(this.modifier, this.product, this.onSpecSelected, this.onScrollPositionChanged, $this$composed, $force);
        return Unit.a;
    }
}
