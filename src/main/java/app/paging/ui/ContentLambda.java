/*
 * Restart block for PagedListItem. It captures every argument of one call, and when Compose
 * invokes it with a composer it calls PagedListItem again with the same values. The Integer
 * argument is only cast and null-checked; the flags passed on come from the stored values.
 */
package app.paging.ui;

import app.actions2.ItemCallbacks;
import app.lambdas.PaddingValues;
import app.ui.lambdas.ComposeUtils;
import compose.internal.AnimationSpec;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import paging2.PagingState;

public final class ContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ItemCallbacks contentSlot;
    public final PagingState.Page state;
    public final float spacing;
    public final PaddingValues shape;
    public final Function0 onClick;
    public final Function1 trailing;
    public final Function2 leading;
    public final Function2 bottom;
    public final AnimationSpec theme;
    public final int changed;
    /**
     * Passed through unchanged as the final argument, next to the changed flags that are
     * recomputed on each run.
     */
    public final int defaultFlags;

    public ContentLambda(androidx.compose.ui.Modifier a1, ItemCallbacks b, PagingState.Page c, float d1, PaddingValues e1, Function0 f1, Function1 g, Function2 h, Function2 i, AnimationSpec j, int k, int l) {
        this.modifier = a1;
        this.contentSlot = b;
        this.state = c;
        this.spacing = d1;
        this.shape = e1;
        this.onClick = f1;
        this.trailing = g;
        this.leading = h;
        this.bottom = i;
        this.theme = j;
        this.changed = k;
        this.defaultFlags = l;
    }

    @Override
    public final Object invoke(Object composer2, Object integer1) {
        androidx.compose.runtime.Composer p1 = (androidx.compose.runtime.Composer) composer2;
        ((Integer) integer1).getClass();
        // Bit 0 is OR-ed in so the restarted call is forced past the skip check, which is the same
        // role bit 0 plays in the dirty checks above. The result is then passed through
        // updateChangedFlags.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        PagedListKt.PagedListItem(this.modifier, this.contentSlot, this.state, this.spacing, this.shape, this.onClick, this.trailing, this.leading, this.bottom, this.theme, p1, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
