/*
 * Composable lambda that renders ProductSection.showProducts with a modifier, an item list, a
 * padding style and two callbacks captured at construction. The list reference is stored as given,
 * so changes made to that list object show up on the next invocation.
 */
package app.about;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.e_2;

import app.lambdas.PaddingValues2;
import app.ui.lambdas.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import functions.ComposableFunction2;

public final class ListContent implements ComposableFunction2 {

    public final e_2 modifier;
    public final List items;
    public final PaddingValues2 style;
    public final Function1 onSelect;
    public final Function1 onChange;

    public ListContent(e_2 modifier, List items, PaddingValues2 style, Function1 onSelect, Function1 onChange, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.style = style;
        this.onSelect = onSelect;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i_2 composer = (i_2) composerObject;
        ((Number) changedObject).intValue();
        // The changed value from the caller is unboxed only as a Number, and showProducts receives
        // changedFlags(7) instead.
        int changed = ComposeUtils.changedFlags(7);
        ProductSection.showProducts(this.modifier, this.items, this.style, this.onSelect, this.onChange, composer, changed);
        return Unit.a;
    }
}
