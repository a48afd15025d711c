/*
 * Holds renderOrderList's arguments, a modifier, a list, five callbacks and two booleans, and
 * replays the call with the Composer passed to invoke. The flags come from a constant rather than
 * from the constructor.
 */
package app.orders2;

import app.ui.lambdas.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FilterPanelLambdaCopy implements Function2 {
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
     * Arguments map by position: the five callbacks become onSelectA through onSelectE, onClickA
     * becomes visible and onClickB becomes enabled. changed is not stored.
     */
    public FilterPanelLambdaCopy(Modifier modifier, List items, Function1 onStatusSelected, Function1 onStatusUnselected, Function1 onFastchipSizeChanged, Function1 onStatusFastTapHoldTimeout, Function1 showErrorSnack, boolean onClickA, boolean onClickB, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.onSelectA = onStatusSelected;
        this.onSelectB = onStatusUnselected;
        this.onSelectC = onFastchipSizeChanged;
        this.onSelectD = onStatusFastTapHoldTimeout;
        this.onSelectE = showErrorSnack;
        this.visible = onClickA;
        this.enabled = onClickB;
    }

    @Override
    public final Object invoke(Object p0, Object o2){
        // Both argument casts throw ClassCastException on the wrong type; the Integer is unboxed
        // only for that check.
        Composer composer = (Composer) p0;
        ((Integer)o2).intValue();

        // The same constant is used on every call, so the flags passed on never vary with the
        // arguments.
        int changedFlags = ComposeUtils.updateChangedFlags(12582919);

        OrderListKt.renderOrderList(modifier, items, this.onSelectA, onSelectB, onSelectC, onSelectD, onSelectE, visible, enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
