/*
 * Stores the arguments of one SlotColumnLayout call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Re-invokes SlotColumnLayout with the captured arguments. */
public final class SlotColumnLayoutRestart implements Function2 {
    public final Modifier modifier;
    public final Function3 topContent;
    /**
     * The spacings sit between the slots in the argument order: top content, top spacing, middle
     * content, bottom spacing, bottom content. Keep that interleaving when editing the call.
     */
    public final float topSpacing;
    public final Function3 middleContent;
    public final float bottomSpacing;
    public final Function3 bottomContent;
    public final int changed;
    public final int defaults;
    
    public SlotColumnLayoutRestart(final Modifier modifier, final Function3 topContent, final float topSpacing, final Function3 middleContent, final float bottomSpacing, final Function3 bottomContent, final int changed, final int defaults) {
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
     * The second argument must be a non-null Number, or the cast or the getClass call throws.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 4 becomes 5;
        // defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ToolbarComposablesKt.SlotColumnLayout(this.modifier, this.topContent, this.topSpacing, this.middleContent, this.bottomSpacing, this.bottomContent, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
