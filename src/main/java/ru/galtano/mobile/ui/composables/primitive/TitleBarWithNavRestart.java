/*
 * Stores the arguments of one TitleBarWithNav call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes TitleBarWithNav with the captured arguments. */
public final class TitleBarWithNavRestart implements Function2 {
    public final Modifier modifier;
    public final Function0 onNavClick;
    /**
     * A single raw long color value, passed on before the title.
     */
    public final long color;
    public final String title;
    public final int iconRes;
    public final int changed;
    public final int defaults;
    
    public TitleBarWithNavRestart(final Modifier modifier, final Function0 onNavClick, final long color, final String title, final int iconRes, final int changed, final int defaults) {
        this.modifier = modifier;
        this.onNavClick = onNavClick;
        this.color = color;
        this.title = title;
        this.iconRes = iconRes;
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
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 4 becomes 5;
        // defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ToolbarComposablesKt.TitleBarWithNav(this.modifier, this.onNavClick, this.color, this.title, this.iconRes, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
