/*
 * Stores the arguments of one NavBarWithAction call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes NavBarWithAction with the captured arguments. */
public final class NavBarWithActionRestart implements Function2 {
    public final Modifier modifier;
    public final int iconRes;
    public final Function0 onIconClick;
    public final String title;
    public final String actionText;
    /**
     * actionEnabled is stored apart from onActionClick, and the callback is forwarded whatever
     * actionEnabled holds.
     */
    public final boolean actionEnabled;
    public final Function0 onActionClick;
    public final int changed;
    public final int defaults;
    
    public NavBarWithActionRestart(final Modifier modifier, final int iconRes, final Function0 onIconClick, final String title, final String actionText, final boolean actionEnabled, final Function0 onActionClick, final int changed, final int defaults) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.onIconClick = onIconClick;
        this.title = title;
        this.actionText = actionText;
        this.actionEnabled = actionEnabled;
        this.onActionClick = onActionClick;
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
        // while 7 stays 7; defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ToolbarComposablesKt.NavBarWithAction(this.modifier, this.iconRes, this.onIconClick, this.title, this.actionText, this.actionEnabled, this.onActionClick, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
