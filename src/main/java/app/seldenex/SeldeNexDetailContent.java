/*
 * Composable for a SeldeNex detail screen. It remembers a collapsing toolbar scroll behavior,
 * attaches that behavior's nested scroll connection to a new Modifier, and lays out
 * CardComposable.Content with three remembered lambdas under fixed keys, on the AppColors
 * background. The body runs inside a restart group. When endRestartGroup returns a scope, a
 * StateComposableLambda built from the same changed flags, state and callbacks is registered on
 * it.
 */
package app.seldenex;

import app.callbacks.DispatchFunction2;

import app.cysatec.StateComposableLambda;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import app.checkout.payment.PreorderLambda;

import app.theme.colors.CardComposable;

import app.layout.LayoutUtils;

import app.titlebar.CollapsingToolbarScrollBehavior;

import app.nestedscroll.CollapsingScrollConnection;

import app.compose.lambdas.ComposeScreenLambda;

import evbedor.SeldeNexCallbacks;
import evbedor.SeldeNexDetailState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import compose.internal.ComposableLambdas;

public final class SeldeNexDetailContent {

    public static final void SeldeNexDetailContent(final SeldeNexDetailState state, final SeldeNexCallbacks callbacks, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(-1824091312);
        // Bit 2 is set if state changed and bit 1 if not (4 or 2); bits 5 and 4 do the same for
        // callbacks (32 or 16). For example, $changed 0 with neither input changed gives 2 | 16 =
        // 18.
        final int $dirty = $changed | ($composer.changedInstance(state) ? 4 : 2) | ($composer.changed(callbacks) ? 32 : 16);
        // Skips only when $dirty & 19 equals 18 and the composer is skipping: the 18 above skips,
        // while $changed 1 makes it 19 and forces the body to run.
        if (!(($dirty & 19) != 18 || !$composer.getSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            CollapsingToolbarScrollBehavior scrollBehavior = LayoutUtils.rememberPairState($composer);
            CollapsingScrollConnection collapsingScrollConnection = scrollBehavior.nestedScrollConnection;
            // The same scrollBehavior whose connection goes into this modifier is also handed to
            // PreorderLambda below.
            Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(Modifier.Companion, collapsingScrollConnection, null);
            // The lambdas and the background colour are created in argument order, which the composer relies on
            CardComposable.Content(modifier,
                    ComposableLambdas.rememberComposableLambdaImpl(416232724, new PreorderLambda(scrollBehavior, callbacks, 2), $composer),
                    ComposableLambdas.rememberComposableLambdaImpl(994998869, new DispatchFunction2(callbacks, 7), $composer),
                    null, null, 0,
                    ((AppColors) $composer.consume(DefaultCache.cache)).background(),
                    0L, null,
                    ComposableLambdas.rememberComposableLambdaImpl(-1610112097, new ComposeScreenLambda(state, 2, callbacks), $composer),
                    $composer, 805306800, 440);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // If endRestartGroup returns null, no restart lambda is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StateComposableLambda($changed, 1, state, callbacks));
        }
    }
}
