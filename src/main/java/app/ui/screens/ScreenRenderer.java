/*
 * Restart lambda for ZalmeRoScreen that keeps a state, a map, twelve callbacks and a flags value,
 * and passes them back unchanged on each invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import zalmero.ZalmeRoState;
import pickupmapscreen.ZalmeRoScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Replays ZalmeRoScreen with the arguments captured at construction. p0 is the
 * Composer and p1 is ignored.
 */
public final class ScreenRenderer implements Function2 {
    public final ZalmeRoState state;
    public final java.util.Map items;
    public final Function1 onClick;
    public final Function0 onRetry;
    public final Function1 onAction;
    public final Function0 onBack;
    public final Function0 onLoad;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Function1 onSelect;
    public final Function0 onCancel;
    public final Function1 onFilter;
    /**
     * Passed as the final argument of ZalmeRoScreen, after the value from updateFlags(1), so it
     * reaches the replayed call unchanged.
     */
    public final int flags;

    /**
     * The second-to-last int is accepted but dropped, and only the last one is kept in flags. The
     * map argument is stored in items by reference.
     */
    public ScreenRenderer(ZalmeRoState state, java.util.Map map, Function1 onClick,
                          Function0 onRetry, Function1 onAction, Function0 onBack, Function0 onLoad,
                          Function0 onRefresh, Function0 onDismiss, Function1 onChange,
                          Function1 onSubmit, Function1 onSelect, Function0 onCancel, Function1 onFilter, int unused,
                          int flags) {
        this.state = state;
        this.items = map;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onLoad = onLoad;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onFilter = onFilter;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // The first flags value is rebuilt from updateFlags(1) on each replay rather than taken
        // from the constructor.
        final int r = ComposeUtils.updateFlags(1);
        // The callback order here must match ZalmeRoScreen's parameter list; swapping two
        // callbacks of the same Function type would still compile.
        ZalmeRoScreenKt.ZalmeRoScreen(this.state, this.items, this.onClick, this.onRetry, this.onAction, this.onBack, this.onLoad, this.onRefresh, this.onDismiss, this.onChange, this.onSubmit, this.onSelect, this.onCancel, this.onFilter, (Composer)p0, r, this.flags);
        return Unit.INSTANCE;
    }
}
