/*
 * Stores the arguments of one NavBarWithTitle call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes NavBarWithTitle with the captured arguments. */
public final class NavBarWithTitleRestart implements Function2 {
    public final Modifier modifier;
    public final String title;
    /**
     * Only the TextStyle reference is kept, and it is handed over as it is.
     */
    public final androidx.compose.ui.text.TextStyle style;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onBackClick;
    public final int changed;
    public final int defaults;
    
    public NavBarWithTitleRestart(final Modifier modifier, final String title, final androidx.compose.ui.text.TextStyle style, final long backgroundColor, final long contentColor, final Function0 onBackClick, final int changed, final int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onBackClick = onBackClick;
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
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 0 becomes 1;
        // defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ToolbarComposablesKt.NavBarWithTitle(this.modifier, this.title, this.style, this.backgroundColor, this.contentColor, this.onBackClick, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
