/*
 * Holds two composable functions for the promo detail screen. AnimatedHeightContent passes
 * PromoDetailSingletons.itemContent to an animated-visibility call. Its enter slide uses the
 * screen height plus 50 dp, and its exit slide uses the screen height together with a fade. Both
 * offset mappers are remembered and rebuilt when the density or the screen height changes.
 * PromoDetailScaffold lays out a CardComposable with a snackbar host slot, the AppColors
 * background and a content lambda that gets the state, the actions and a remembered ToolbarState.
 * Each function completes a dirty mask, runs or skips its body, and then gives any update scope a
 * restart object built from its original arguments.
 */
package promo.detail;

import app.ui.screens.UiHelper;

import app.ui.compose2.ContentLambda;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import app.theme.colors.CardComposable;

import app.state3.AnimatedState;
import app.state3.AnimationSpecs;

import app.snackbar.SnackbarHostState;

import app.shelf2.ShelfIconsComposable;

import app.ui.invokers.ComposeActionInvoker;

import promo.detail2.PromoDetailActions;
import promo.detail2.PromoDetailState;

import app.article.ui.SnackbarHostLambda;

import app.toolbar.ToolbarState;

import compose.internal.ComposableLambdas;

import app.units.Density;

import app.alignment.Alignment;
import app.alignment.AlignmentSpec;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.y0_2;

import kotlin.jvm.functions.Function1;

public final class PromoDetailComposables {
    public static final void AnimatedHeightContent(Composer composer, final int changed) {
        final ComposerImpl restartComposer = composer.h(-1532579642);
        int visibleBits;
        // The constant false is checked here, and the result sets bits 0x30; at the animation call
        // these become (dirty >> 3) & 0xE, so 32 passes on as 4 and 16 as 2.
        if (restartComposer.b(false)) {
            visibleBits = 32;
        }
        else {
            visibleBits = 16;
        }
        final int dirty = (changed | visibleBits);
        // With no parameters of its own besides the flag, the body is skipped only when (dirty &
        // 0x13) equals 0x12 and p agrees.
        if (restartComposer.p(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final Density density = (Density)restartComposer.k(y0_2.h_3);
            // Screen height is in dp and feeds both offset mappers, so both must be rebuilt when
            // it changes.
            final int screenHeightDp = ((Configuration)restartComposer.k(AndroidCompositionLocals_androidKt.a_6)).screenHeightDp;
            final androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            final androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            final AlignmentSpec alignment = Alignment.AlignmentCompanion.defaultAlignment;
            final androidx.compose.ui.Modifier modifier = boxScope.a(modifierCompanion, alignment);
            // Both checks run because of the non-short-circuit |; the enter and exit mappers each
            // read their own remembered slot, in this order.
            final boolean enterChanged = restartComposer.L(density) | restartComposer.d(screenHeightDp);
            Object enterOffset = restartComposer.x();
            if (enterChanged || enterOffset == Composer.Companion.getEmpty()) {
                enterOffset = new PaddedDpMapper(density, screenHeightDp);
                restartComposer.q(enterOffset);
            }
            final AnimatedState enter = AnimationSpecs.slideIn((Function1)enterOffset);
            final boolean exitChanged = restartComposer.L(density) | restartComposer.d(screenHeightDp);
            Object exitOffset = restartComposer.x();
            if (exitChanged || exitOffset == Composer.Companion.getEmpty()) {
                exitOffset = new DpMapper(density, screenHeightDp);
                restartComposer.q(exitOffset);
            }
            // The exit slide is combined with a fade; 0x30000 is ORed into the forwarded mask, and
            // 16 is the final argument.
            androidx.compose.animation.d_2.c(false, modifier, enter, AnimationSpecs.slideOut((Function1)exitOffset).plus(AnimationSpecs.fade(null, 3)), null, PromoDetailSingletons.itemContent, restartComposer, (dirty >> 3 & 0xE) | 0x30000, 16);
        }
        else {
            restartComposer.E();
        }
        // When Y returns null, no restart object is registered.
        final ScopeUpdateScope updateScope = restartComposer.Y();
        if (updateScope != null) {
            updateScope.updateScope(new ShelfIconsComposable(changed));
        }
    }

    public static final void PromoDetailScaffold(final PromoDetailState promoDetailState, final SnackbarHostState snackbarHostState, final PromoDetailActions promoDetailActions, final Composer composer, final int changed) {
        final ComposerImpl restartComposer = composer.h(-574816834);
        int stateBits;
        // Each parameter sets its own bit pair: 4 or 2 for the state, 32 or 16 for the snackbar
        // host, 256 or 128 for the actions.
        if (restartComposer.L(promoDetailState)) {
            stateBits = 4;
        }
        else {
            stateBits = 2;
        }
        int hostBits;
        if (restartComposer.L(snackbarHostState)) {
            hostBits = 32;
        }
        else {
            hostBits = 16;
        }
        int actionsBits;
        if (restartComposer.L(promoDetailActions)) {
            actionsBits = 256;
        }
        else {
            actionsBits = 128;
        }
        final int dirty = changed | stateBits | hostBits | actionsBits;
        // Example: if every check returns false, dirty is changed | 0x92, so with changed 0 the
        // second argument is false.
        if (restartComposer.p(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            // The remembered toolbar state is shared with the content lambda, so it persists
            // across passes.
            final ToolbarState toolbarState = UiHelper.rememberToolbarState(restartComposer);
            CardComposable.layout(null, null, null, ComposableLambdas.rememberComposableLambdaImpl(-1353663048, new SnackbarHostLambda(snackbarHostState, 2), restartComposer), null, 0, ((AppColors)restartComposer.consume(DefaultCache.cache)).backgroundColor(), 0L, null, ComposableLambdas.rememberComposableLambdaImpl(1568192527, new ContentLambda(promoDetailState, promoDetailActions, toolbarState, 4), restartComposer), restartComposer, 805309440, 439);
        }
        else {
            restartComposer.E();
        }
        final ScopeUpdateScope updateScope = restartComposer.Y();
        if (updateScope != null) {
            // The restart object keeps the original changed value, not the completed dirty mask.
            updateScope.updateScope(new ComposeActionInvoker(promoDetailState, snackbarHostState, promoDetailActions, changed, 3));
        }
    }
}
