/*
 * Replays one of two composable calls, chosen by kind, which each constructor fixes: kind 0 calls
 * ButtonsKtKt.PaddedButton with a String, and kind 1 calls PullToRefreshLayoutsKt.PullToRefreshBox
 * with a content lambda. Both kinds share the same fields, so $content holds either type, and
 * $isRefreshing and $onRefresh also feed the button's boolean and click. In both branches
 * $$changed gets bit 0 set before updateChangedFlags, and $$changedExtra passes unchanged.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import app.refresh.PullToRefreshLayoutsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchContentLambda implements kotlin.jvm.functions.Function2 {
    // 0: padded button with a text, 1: pull-to-refresh box
    public final int kind;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * Holds a String for kind 0 or a ComposableLambda for kind 1; invoke casts it by kind, so the
     * constructor that ran decides which cast applies.
     */
    public final Object $content;
    public final boolean $isRefreshing;
    public final Function0 $onRefresh;
    public final int $$changed;
    public final int $$changedExtra;

    /**
     * Kind-1 constructor; the parameters start with the refresh flag and callback, in the order
     * PullToRefreshBox takes them.
     */
    public DispatchContentLambda(boolean isRefreshing, Function0 onRefresh, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, int changed, int changedExtra) {
        this.kind = 1;
        this.$isRefreshing = isRefreshing;
        this.$onRefresh = onRefresh;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    /**
     * Kind-0 constructor; the modifier comes first here, as it does in PaddedButton's parameters.
     */
    public DispatchContentLambda(androidx.compose.ui.Modifier modifier, String content, boolean isRefreshing, Function0 onRefresh, int changed, int changedExtra) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$content = content;
        this.$isRefreshing = isRefreshing;
        this.$onRefresh = onRefresh;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Only 0 has its own case; the constructors set only 0 or 1, so 1 takes the default
        // branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // PaddedButton gets the boolean third and the Function0 fourth, after the String.
                ButtonsKtKt.PaddedButton(this.$modifier, (String) this.$content, this.$isRefreshing, this.$onRefresh, composer, updateChangedFlags, this.$$changedExtra);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The stored object is cast to Function3 for the content slot, which throws
                // ClassCastException if it does not implement Function3.
                PullToRefreshLayoutsKt.PullToRefreshBox(this.$isRefreshing, this.$onRefresh, this.$modifier, (kotlin.jvm.functions.Function3) this.$content, composer, updateChangedFlags, this.$$changedExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
