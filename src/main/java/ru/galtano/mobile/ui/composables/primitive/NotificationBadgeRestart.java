/*
 * Stores the arguments of one NotificationBadge call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* Re-invokes NotificationBadge with the captured arguments. */
public final class NotificationBadgeRestart implements Function2 {
    public final Modifier modifier;
    /**
     * Typed as BadgeUiState.Enabled, so only that variant can be stored and replayed.
     */
    public final BadgeUiState.Enabled badge;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final long color;
    public final int changed;
    public final int defaults;
    
    public NotificationBadgeRestart(final Modifier modifier, final BadgeUiState.Enabled badge, final androidx.compose.foundation.layout.PaddingValues padding, final long color, final int changed, final int defaults) {
        this.modifier = modifier;
        this.badge = badge;
        this.padding = padding;
        this.color = color;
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
        NotificationBadgeKt.NotificationBadge(this.modifier, this.badge, this.padding, this.color, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
