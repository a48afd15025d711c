package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import Yd.n_2;
import Yd.o_2;

/* Re-invokes SlotColumnLayout with the captured arguments. */
public final class SlotColumnLayoutRestart implements n_2 {
    public final Modifier modifier;
    public final o_2 topContent;
    public final float topSpacing;
    public final o_2 middleContent;
    public final float bottomSpacing;
    public final o_2 bottomContent;
    public final int changed;
    public final int defaults;
    
    public SlotColumnLayoutRestart(final Modifier modifier, final o_2 topContent, final float topSpacing, final o_2 middleContent, final float bottomSpacing, final o_2 bottomContent, final int changed, final int defaults) {
        this.modifier = modifier;
        this.topContent = topContent;
        this.topSpacing = topSpacing;
        this.middleContent = middleContent;
        this.bottomSpacing = bottomSpacing;
        this.bottomContent = bottomContent;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    /**
     * o is the Composer. o2 must be a non-null Number, but its value is not used.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of changed is always set. defaults is passed unchanged.
        final int flags = Al.y_2.r(this.changed | 0x1);
        // The three content slots share one type, as do the two spacings, so swapped arguments
        // still compile. Keep the order.
        ToolbarComposablesKt.SlotColumnLayout(this.modifier, this.topContent, this.topSpacing, this.middleContent, this.bottomSpacing, this.bottomContent, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
