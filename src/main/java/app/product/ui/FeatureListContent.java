/*
 * Compose restart lambda for ProductCardOtherEditions. The constructor copies thirteen arguments
 * into fields. invoke then hands them back, in declaration order, together with the Composer it
 * receives, so each recomposition redraws the list from the values captured at construction.
 */
package app.product.ui;

import app.actions2.ItemCallbacks;
import app.actions3.PagerState;
import app.state3.AnimatedVisibilityScope;
import app.state3.ThemeConfig;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The trailing constructor int is accepted but not stored, so it never reaches invoke.
 */
public final class FeatureListContent implements Function2 {

    public final Modifier modifier;
    public final List items;
    public final boolean expanded;
    public final boolean enabled;
    public final boolean selectable;
    public final boolean compact;
    public final int count;
    public final boolean loading;
    public final ThemeConfig itemStyle;
    public final AnimatedVisibilityScope scope;
    public final PagerState listState;
    public final ItemCallbacks actions;
    public final Function0 onEmpty;

    public FeatureListContent(Modifier modifier, List items, boolean expanded, boolean enabled, boolean selectable, boolean compact, int count, boolean loading, ThemeConfig itemStyle, AnimatedVisibilityScope scope, PagerState listState, ItemCallbacks actions, Function0 onEmpty, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.expanded = expanded;
        this.enabled = enabled;
        this.selectable = selectable;
        this.compact = compact;
        this.count = count;
        this.loading = loading;
        this.itemStyle = itemStyle;
        this.scope = scope;
        this.listState = listState;
        this.actions = actions;
        this.onEmpty = onEmpty;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second an Integer. Any other type fails
        // with a ClassCastException before anything is drawn.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Four booleans sit next to each other here (expanded, enabled, selectable, compact).
        // Reordering them still compiles but shifts every flag by one slot. The flags word is the
        // constant 1 run through updateChangedFlags, not a captured value.
        ProductCardOtherEditionsKt.ProductCardOtherEditions(this.modifier, this.items, this.expanded, this.enabled, this.selectable, this.compact, this.count, this.loading, this.itemStyle, this.scope, this.listState, this.actions, this.onEmpty, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
