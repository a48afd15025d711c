/*
 * Adapts IconButtonContent.ListContent to a two-argument function that is called with a composer
 * and an int. The stored items, scale and callbacks are forwarded as they are. The incoming int is
 * unboxed but ignored, and the stored flags drive the call instead.
 */
package app.search.ui;

import java.util.ArrayList;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements Function2 {
    public final ArrayList items;
    public final Double scale;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int flags;

    public ListContentLambda(ArrayList items, Double scale, Function1 onSelect, Function0 onDismiss, int flags) {
        this.items = items;
        this.scale = scale;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        Composer c = (Composer) p1;
        // Bit 1 is always ORed in first, so stored flags of 0 still pass 1 into
        // updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        IconButtonContent.ListContent(this.items, this.scale, this.onSelect, this.onDismiss, c, flags);
        return Unit.INSTANCE;
    }
}
