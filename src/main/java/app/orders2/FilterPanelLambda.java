/*
 * Packs a modifier, an item list, five single-argument callbacks and two booleans so
 * renderOrderList can be called again with a fresh Composer. All stored values pass straight
 * through, in order.
 */
package app.orders2;

import app.ui.lambdas.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FilterPanelLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final Function1 onSelectA;
    public final Function1 onSelectB;
    public final Function1 onSelectC;
    public final Function1 onSelectD;
    public final Function1 onSelectE;
    public final boolean visible;
    public final boolean enabled;

    /**
     * Callbacks map by position to onSelectA through onSelectE, onFirstLoad becomes visible and
     * onSizeChange becomes enabled. The changed argument is not stored.
     */
    public FilterPanelLambda(Modifier modifier, List items, Function1 onFilterChipSelected, Function1 onSizeChanged, Function1 onStatusToggled, Function1 onFastchipInsertText, Function1 showErrorHint, boolean onFirstLoad, boolean onSizeChange, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.onSelectA = onFilterChipSelected;
        this.onSelectB = onSizeChanged;
        this.onSelectC = onStatusToggled;
        this.onSelectD = onFastchipInsertText;
        this.onSelectE = showErrorHint;
        this.visible = onFirstLoad;
        this.enabled = onSizeChange;
    }

    @Override
    public Object invoke(Object p0, Object o2) {
        // The Integer argument is unboxed only as a type check.
        Composer composer = (Composer)p0;
        ((Integer)o2).intValue();

        // A fixed constant feeds updateChangedFlags instead of a stored value, so every call
        // passes the same flags whatever arguments invoke receives.
        int changedFlags = ComposeUtils.updateChangedFlags(12582919);
        OrderListKt.renderOrderList(modifier, items, this.onSelectA, onSelectB, onSelectC, onSelectD, onSelectE, visible, enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
