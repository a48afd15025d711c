/*
 * Restart callback for ScreenScaffold: it keeps the screen state and all seven callbacks, so
 * Compose can run that composable again on its own when its scope is invalidated. ScreenScaffold
 * builds one after endRestartGroup and hands it to updateScope.
 */
package app.cysatec;

import androidx.compose.runtime.Composer;

import app.certificate3.CertificateOrderListState;
import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderListContent implements Function2 {
    public final CertificateOrderListState state;
    public final Function0 onRefresh;
    public final Function0 onAction;
    public final Function1 onRetry;
    public final Function1 onFilterChange;
    public final Function1 onSortChange;
    public final Function0 onBack;
    public final Function0 onSelect;

    /**
     * changed is accepted to match the call site but is not stored; invoke computes fresh flags
     * instead.
     */
    public OrderListContent(CertificateOrderListState state, Function0 onRefresh, Function0 onAction, Function1 onRetry, Function1 onFilterChange, Function1 onSortChange, Function0 onBack, Function0 onSelect, int changed) {
        this.state = state;
        this.onRefresh = onRefresh;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onFilterChange = onFilterChange;
        this.onSortChange = onSortChange;
        this.onBack = onBack;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Passes the captured arguments back in their original order, with flags from
        // updateChangedFlags(1) in place of the first call's changed value.
        ScreenScaffoldKt.ScreenScaffold(this.state, this.onRefresh, this.onAction, this.onRetry, this.onFilterChange, this.onSortChange, this.onBack, this.onSelect, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
