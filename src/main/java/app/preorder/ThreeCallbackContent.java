/*
 * Stores a modifier, an item state and three Function1 callbacks, and forwards them to
 * ProductDetailViewsKt.QuantityControls when invoked with a Composer. The flags come from
 * ComposeUtils.updateChangedFlags(1), and the changed Integer is only cast.
 */
package app.preorder;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreeCallbackContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PreorderProductItemState state;
    public final Function1 onDecrease;
    public final Function1 onIncrease;
    public final Function1 onRemove;

    /**
     * The three callbacks are kept in the order given and reach QuantityControls in that same
     * order. The last int is discarded.
     */
    public ThreeCallbackContent(Modifier modifier, PreorderProductItemState preorderProductItemState, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.modifier = modifier;
        this.state = preorderProductItemState;
        this.onDecrease = function1;
        this.onIncrease = function12;
        this.onRemove = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProductDetailViewsKt.QuantityControls(this.modifier, this.state, this.onDecrease, this.onIncrease, this.onRemove, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
