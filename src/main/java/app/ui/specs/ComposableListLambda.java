/*
 * Function2 that calls SpecsSectionKt.SpecsColumn again with the captured modifier, spec list,
 * click callback, cart flag, action and callback, using the composer it receives as its first
 * argument.
 */
package app.ui.specs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableListLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final List specs;
    public final Function1 onSpecClick;
    public final boolean isInCart;
    public final Function0 action;
    public final Function1 callback;
    /**
     * The flags are kept as given at construction; invoke derives the flags for the repeated call
     * from them.
     */
    public final int changed;

    public ComposableListLambda(androidx.compose.ui.Modifier modifier, List specs, Function1 onSpecClick, boolean isInCart, Function0 action, Function1 callback, int changed) {
        this.modifier = modifier;
        this.specs = specs;
        this.onSpecClick = onSpecClick;
        this.isInCart = isInCart;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $this$composed = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored flags before updateChangedFlags, and the result is passed
        // last to SpecsColumn.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SpecsSectionKt.SpecsColumn(this.modifier, this.specs, this.onSpecClick, this.isInCart, this.action, this.callback, $this$composed, $force);
        return Unit.INSTANCE;
    }
}
