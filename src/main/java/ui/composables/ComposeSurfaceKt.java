/*
 * Draws an overlay by reading surface and border colors from composition locals and passing them,
 * with both click callbacks wrapped in a content lambda, to v5_2.a, skipping that work on
 * recomposition when its inputs are reported unchanged.
 */
package ui.composables;

import J.f_2;

import W.v5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.cysatec.ui.FilterSectionContent;

import k9.b;

import kotlin.jvm.functions.Function0;

import app.product2.ProductActionsContent;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.StateCache;

import w.r_2;

public final class ComposeSurfaceKt {
    public static final void ShowOverlay(final Modifier modifier, final Function0 onPrimaryClick, final Function0 onSecondaryClick, Composer $composer, final int $changed) {
        final Composer p = $composer.startRestartGroup(-1281225338);

        int dirty = $changed;
        dirty |= (p.changed(modifier) ? 4 : 2);
        dirty |= (p.changedInstance(onPrimaryClick) ? 32 : 16);
        dirty |= (p.changedInstance(onSecondaryClick) ? 256 : 128);

        // Each argument adds change bits: 4, 32 or 256 when changed, otherwise 2, 16 or 128; with
        // all three unchanged and no other masked bits from $changed, dirty & 147 is 146, so the
        // body is skipped if the composer allows it.
        if ((dirty & 147) != 146 || !p.getSkipping()) {
            final long backgroundColorInt = ((AppColors) p.consume(DefaultCache.cache)).getSurfaceColor();
            final r_2 borderColor = b.b(((AppColors) p.consume(DefaultCache.cache)).getBorderColor(), 1);
            // reads the dimensions composition local
            p.consume(StateCache.cache);

            v5_2.a(modifier, f_2.a(4), backgroundColorInt, 0L, 0.0F, 0.0F, borderColor, g0.g_2.c(641807713, new ProductActionsContent(onPrimaryClick, onSecondaryClick, 1), p), p, dirty & 14 | 12582912, 56);
        } else {
            p.skipToGroupEnd();
        }

        final ScopeUpdateScope scope = p.endRestartGroup();
        if (scope != null) {
            // Re-runs ShowOverlay with the same arguments and the original $changed when this
            // scope is recomposed.
            scope.updateScope(new FilterSectionContent(modifier, onPrimaryClick, onSecondaryClick, $changed));
        }
    }
}
