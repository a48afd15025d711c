/*
 * Replays one FilterScaffold call with the state and six callbacks captured at construction and
 * the composer passed to invoke. The changed constructor argument is not kept, and every replay
 * passes updateChangedFlags(1). The four Function0 clicks and two Function1 callbacks must stay in
 * FilterScaffold's parameter order, because a swap between same-typed values would still compile.
 */
package app.cysatec.ui;

import androidx.compose.runtime.Composer;

import app.filter.MatchFilterScreenState;
import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterSheetContent implements Function2 {
    public final Function0 $onApplyClick;
    public final Function0 $onClearClick;
    public final Function0 $onCloseClick;
    public final Function1 $onFilterChange;
    public final Function0 $onResetClick;
    public final Function1 $onSearchChange;
    public final MatchFilterScreenState $state;

    public FilterSheetContent(MatchFilterScreenState state, Function1 onFilterChange, Function1 onSearchChange, Function0 onApplyClick, Function0 onCloseClick, Function0 onClearClick, Function0 onResetClick, int changed) {
        this.$state = state;
        this.$onFilterChange = onFilterChange;
        this.$onSearchChange = onSearchChange;
        this.$onApplyClick = onApplyClick;
        this.$onCloseClick = onCloseClick;
        this.$onClearClick = onClearClick;
        this.$onResetClick = onResetClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        FilterComposablesKt.FilterScaffold(this.$state, this.$onFilterChange, this.$onSearchChange, this.$onApplyClick, this.$onCloseClick, this.$onClearClick, this.$onResetClick, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
