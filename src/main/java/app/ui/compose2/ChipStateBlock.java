/*
 * Replays a FilterPanelKt.SelectableItem call with the stored city filter, enabled flag,
 * checked-change callback and click callback each time it is invoked with a composer. The flags it
 * hands on come from the constant updateChangedFlags(1).
 */
package app.ui.compose2;

import app.filter2.CatalogFilter;
import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChipStateBlock implements Function2 {
    public final CatalogFilter.CityFilter state;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final Function0 onClick;

    public ChipStateBlock(CatalogFilter.CityFilter state, boolean enabled, Function1 onCheckedChange, Function0 onClick, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
        ((Integer)changedObject).intValue();
        int flags = ComposeUtils.updateChangedFlags(1);
        // The argument order must match SelectableItem: state, enabled, checked-change handler and
        // click handler, then composer and flags.
        FilterPanelKt.SelectableItem(this.state, this.enabled, this.onCheckedChange, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
