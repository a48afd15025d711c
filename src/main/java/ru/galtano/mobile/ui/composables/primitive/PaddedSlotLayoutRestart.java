/*
 * Stores the arguments of one PaddedSlotLayout call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Re-invokes PaddedSlotLayout with the captured arguments. */
public final class PaddedSlotLayoutRestart implements Function2 {
    public final Modifier modifier;
    /**
     * The three Function3 slots are forwarded in leading, title, trailing order, followed by
     * insets and then contentPadding. Both padding values share one type, so swapping them would
     * still compile.
     */
    public final Function3 leadingContent;
    public final Function3 titleContent;
    public final Function3 trailingContent;
    public final androidx.compose.foundation.layout.PaddingValues insets;
    public final androidx.compose.foundation.layout.PaddingValues contentPadding;
    public final float minHeight;
    public final float spacing;
    public final int changed;
    public final int defaults;
    
    public PaddedSlotLayoutRestart(final Modifier modifier, final Function3 leadingContent, final Function3 titleContent, final Function3 trailingContent, final androidx.compose.foundation.layout.PaddingValues insets, final androidx.compose.foundation.layout.PaddingValues contentPadding, final float minHeight, final float spacing, final int changed, final int defaults) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.titleContent = titleContent;
        this.trailingContent = trailingContent;
        this.insets = insets;
        this.contentPadding = contentPadding;
        this.minHeight = minHeight;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    /**
     * The second argument must be a non-null Number, or the cast or the getClass call throws; the
     * flags do not depend on its value.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 6 becomes 7
        // while 7 stays 7; minHeight, spacing and defaults are forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ToolbarComposablesKt.PaddedSlotLayout(this.modifier, this.leadingContent, this.titleContent, this.trailingContent, this.insets, this.contentPadding, this.minHeight, this.spacing, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
