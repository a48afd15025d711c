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

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public final class PromoDetailComposables {
    public static final void AnimatedHeightContent(Composer composer, final int changed) {
        final Composer restartComposer = composer.startRestartGroup(-1532579642);
        int visibleBits;
        if (restartComposer.changed(false)) {
            visibleBits = 32;
        }
        else {
            visibleBits = 16;
        }
        final int dirty = (changed | visibleBits);
        if (((dirty & 0x13) != 0x12 || !restartComposer.getSkipping())) {
            final Density density = (Density)restartComposer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            final int screenHeightDp = ((Configuration)restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp;
            final androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            final androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            final AlignmentSpec alignment = Alignment.AlignmentCompanion.defaultAlignment;
            final androidx.compose.ui.Modifier modifier = boxScope.align(modifierCompanion, alignment);
            final boolean enterChanged = restartComposer.changed(density) | restartComposer.changed(screenHeightDp);
            Object enterOffset = restartComposer.rememberedValue();
            if (enterChanged || enterOffset == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                enterOffset = new PaddedDpMapper(density, screenHeightDp);
                restartComposer.updateRememberedValue(enterOffset);
            }
            final AnimatedState enter = AnimationSpecs.slideIn((Function1)enterOffset);
            final boolean exitChanged = restartComposer.changed(density) | restartComposer.changed(screenHeightDp);
            Object exitOffset = restartComposer.rememberedValue();
            if (exitChanged || exitOffset == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                exitOffset = new DpMapper(density, screenHeightDp);
                restartComposer.updateRememberedValue(exitOffset);
            }
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(false, modifier, enter, AnimationSpecs.slideOut((Function1)exitOffset).plus(AnimationSpecs.fade(null, 3)), null, PromoDetailSingletons.itemContent, restartComposer, (dirty >> 3 & 0xE) | 0x30000, 16);
        }
        else {
            restartComposer.skipToGroupEnd();
        }
        final ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ShelfIconsComposable(changed));
        }
    }

    public static final void PromoDetailScaffold(final PromoDetailState promoDetailState, final SnackbarHostState snackbarHostState, final PromoDetailActions promoDetailActions, final Composer composer, final int changed) {
        final Composer restartComposer = composer.startRestartGroup(-574816834);
        int stateBits;
        if (restartComposer.changed(promoDetailState)) {
            stateBits = 4;
        }
        else {
            stateBits = 2;
        }
        int hostBits;
        if (restartComposer.changed(snackbarHostState)) {
            hostBits = 32;
        }
        else {
            hostBits = 16;
        }
        int actionsBits;
        if (restartComposer.changed(promoDetailActions)) {
            actionsBits = 256;
        }
        else {
            actionsBits = 128;
        }
        final int dirty = changed | stateBits | hostBits | actionsBits;
        if (((dirty & 0x93) != 0x92 || !restartComposer.getSkipping())) {
            final ToolbarState toolbarState = UiHelper.rememberToolbarState(restartComposer);
            CardComposable.layout(null, null, null, ComposableLambdas.rememberComposableLambdaImpl(-1353663048, new SnackbarHostLambda(snackbarHostState, 2), restartComposer), null, 0, ((AppColors)restartComposer.consume(DefaultCache.cache)).backgroundColor(), 0L, null, ComposableLambdas.rememberComposableLambdaImpl(1568192527, new ContentLambda(promoDetailState, promoDetailActions, toolbarState, 4), restartComposer), restartComposer, 805309440, 439);
        }
        else {
            restartComposer.skipToGroupEnd();
        }
        final ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ComposeActionInvoker(promoDetailState, snackbarHostState, promoDetailActions, changed, 3));
        }
    }
}
