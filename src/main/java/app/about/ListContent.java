/*
 * A composable content lambda that passes a modifier, a list of items, padding values and two
 * one-argument callbacks, all captured at construction, to showProducts each time it is invoked.
 */
package app.about;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {

    public final Modifier modifier;
    public final List items;
    public final PaddingValues style;
    public final Function1 onSelect;
    public final Function1 onChange;

    public ListContent(Modifier modifier, List items, PaddingValues style, Function1 onSelect, Function1 onChange, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.style = style;
        this.onSelect = onSelect;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The caller's changed value is not forwarded; showProducts gets flags from
        // ComposeUtils.changedFlags(7) and the same list reference captured at construction.
        int changed = ComposeUtils.changedFlags(7);
        // Every parameter is stored, so none takes its default (mask 0).
        LazyItemContentKt.showProducts(this.modifier, this.items, this.style, this.onSelect, this.onChange, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
