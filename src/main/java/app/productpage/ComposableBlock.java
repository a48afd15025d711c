/*
 * Deferred call that draws AddToCart with arguments captured at construction, for places that
 * expect a two-argument composable function.
 */
package app.productpage;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableBlock implements Function2 {
    /**
     * Changed flags from the creating call. Invoke ORs in bit 0 before forwarding, the same bit
     * ScreenContent adds on its restart path.
     */
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final boolean selected;
    public final boolean visible;
    public final int style;
    public final Function0 onClick;

    public ComposableBlock(androidx.compose.ui.Modifier modifier, boolean enabled, boolean loading, 
            boolean selected, boolean visible, int style, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.selected = selected;
        this.visible = visible;
        this.style = style;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed bits are only type-checked, so a null or non-Integer throws. They
        // are then replaced by the stored flags, so every invocation forwards the same value.
        int changedFlags = ComposeUtils.updateChangedFlags(flags | 1);
        AddToCartButtonKt.AddToCart(modifier, enabled, loading, selected, visible, style, onClick, composer,
                changedFlags);
        return Unit.INSTANCE;
    }
}
