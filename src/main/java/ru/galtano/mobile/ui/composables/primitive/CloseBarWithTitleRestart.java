/*
 * Stores the arguments of one CloseBarWithTitle call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes CloseBarWithTitle with the captured arguments. */
public final class CloseBarWithTitleRestart implements Function2 {
    public final Modifier modifier;
    public final Function0 onCloseClick;
    public final boolean closeVisible;
    public final boolean dividerVisible;
    public final String title;
    /**
     * Colors are kept as raw long values and reach CloseBarWithTitle unchanged, background before
     * content.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final int changed;
    public final int defaults;
    
    public CloseBarWithTitleRestart(final Modifier modifier, final Function0 onCloseClick, final boolean closeVisible, final boolean dividerVisible, final String title, final long backgroundColor, final long contentColor, final int changed, final int defaults) {
        this.modifier = modifier;
        this.onCloseClick = onCloseClick;
        this.closeVisible = closeVisible;
        this.dividerVisible = dividerVisible;
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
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
        // while an odd value such as 7 is unchanged; defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ToolbarComposablesKt.CloseBarWithTitle(this.modifier, this.onCloseClick, this.closeVisible, this.dividerVisible, this.title, this.backgroundColor, this.contentColor, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
