/*
 * Stores the arguments of one NavBarWithShare call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes NavBarWithShare with the captured arguments. */
public final class NavBarWithShareRestart implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function0 onBackClick;
    public final Function0 onShareClick;
    /**
     * Colors are kept as raw long values and are passed on unchanged, background before content.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final int iconRes;
    public final int changed;
    public final int defaults;
    
    public NavBarWithShareRestart(final Modifier modifier, final String title, final Function0 onBackClick, final Function0 onShareClick, final long backgroundColor, final long contentColor, final int iconRes, final int changed, final int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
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
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 10 becomes
        // 11 while 11 stays 11; defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ToolbarComposablesKt.NavBarWithShare(this.modifier, this.title, this.onBackClick, this.onShareClick, this.backgroundColor, this.contentColor, this.iconRes, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
