/*
 * Deferred composable call that, on each invoke with a Composer, renders RatingSectionKt.RatingRow
 * using the captured modifier, rating state, item list and two callbacks.
 */
package app.product.ui;

import catalog.Rating;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListSectionContent implements Function2 {

    public final Modifier modifier;
    public final Rating state;
    public final List items;
    public final Function0 onMore;
    public final Function1 onSelect;

    public ListSectionContent(Modifier modifier, Rating state, List items, Function0 onMore, Function1 onSelect, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.items = items;
        this.onMore = onMore;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The Integer second argument is unboxed and ignored. A null or another type there throws
        // before RatingRow runs.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The change flags come from a fixed constant, not from the changed value given to the
        // constructor.
        RatingSectionKt.RatingRow(this.modifier, this.state, this.items, this.onMore, this.onSelect, composer, ComposeUtils.updateChangedFlags(3079));
        return Unit.INSTANCE;
    }
}
