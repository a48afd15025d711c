/*
 * Defers one of two composable screen calls behind a Function2 over a Composer and flags,
 * capturing three objects and three functions. Kind 0 calls PageSelectionScreen with a page
 * selection state, five callbacks and flag value 1. Any other kind calls ProductList with a
 * modifier, an item list, padding and three Function4 slots, using the constant 221185 as flags.
 * The flags argument given to invoke is never read.
 */
package app.ui.lambdas;

import app.paging.PageSelectionListState;
import app.shelf.ProductListKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.layout.PaddingValues;

public final class ScreenComposable implements Function2 {
    public final kotlin.Function fifth;
    public final Object first;
    public final Object second;
    public final kotlin.Function fourth;
    public final kotlin.Function sixth;
    public final Object third;
    /**
     * Only 0 is distinguished here; every other value selects ProductList.
     */
    public final int kind;

    /**
     * kind comes from the last argument. For kind 0 the three function arguments are cast to
     * Function0 or Function1, and for other kinds to Function4.
     */
    public ScreenComposable(Object obj, Object obj2, Object obj3, kotlin.Function function, kotlin.Function function2, kotlin.Function function3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = function;
        this.fifth = function2;
        this.sixth = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // For kind 0, second and third are also Function0 callbacks, passed before fourth,
                // while fifth and sixth take one argument each.
                PageSelectionComposablesKt.PageSelectionScreen((PageSelectionListState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                // first must be a Modifier, second a List and third a PaddingValues, or the casts
                // throw when the call runs.
                ProductListKt.ProductList((Modifier) this.first, (List) this.second, (PaddingValues) this.third, (Function4) this.fourth, (Function4) this.fifth, (Function4) this.sixth, (Composer) obj, ComposeUtils.updateChangedFlags(221185));
                return Unit.INSTANCE;
        }
    }
}
