package app.pageselection.detail;

import androidx.compose.runtime.ScopeUpdateScope;
import app.actions2.ChipRowKt;
import app.actions2.ItemCallbacks;
import app.bookreader.ui.RestartLambda;
import app.lambdas.PaddingValues;
import app.lambdas.StateActionsLambda;
import app.restart.ContentRestartLambda;
import app.snackbar.SnackbarHostState;
import app.snackbar.SnackbarComposablesKt;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import androidx.compose.runtime.internal.ComposableLambda;
import compose.internal.ComposableLambdas;
import kotlin.jvm.functions.Function1;
import material.ScaffoldLayout;
import multiaction.MultiActionLambda3;
import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;
import recompose.RecomposeLambda;
import sections.SectionContentLambda1;

public final class PageSelectionDetailComposablesKt {
    public static final void PageSelectionItem(ProductPageState state, ProductPageActions actions, ItemCallbacks products, androidx.compose.runtime.Composer composer, int $changed) {
        androidx.compose.runtime.Composer p1 = composer.startRestartGroup(-270110339);
        // Each parameter gets a two-bit slot: state 4/2, actions 32/16, products 256/128. With all
        // three at the lower value, $dirty is $changed | 146.
        int $dirty = $changed | (p1.changedInstance(state) ? 4 : 2) | (p1.changed(actions) ? 32 : 16) | (p1.changed(products) ? 256 : 128);
        // 0x93 is 147, the three lower bits plus bit 0. The second argument is false only when
        // $dirty & 0x93 is exactly 146.
        if ((($dirty & 0x93) != 146 || !p1.getSkipping())) {
            p1.startDefaults();
            if (($changed & 1) != 0 && !p1.getDefaultsInvalid()) {
                p1.skipToGroupEnd();
            }
            p1.endDefaults();
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            PaddingValues padding = compose.ModifierBridge.paddingValues(0.0F, 0.0F, 0.0F, 40);
            // The actions slot forces a rebuild at 32. Otherwise it defers to p1.changed(actions) only
            // when slot ^ 0x30 exceeds 32. Slot 16 gives 32 and is skipped; slot 0 gives 48 and is
            // checked.
            boolean invalid = p1.changedInstance(state) | (($dirty & 0x70 ^ 0x30) > 32 && p1.changed(actions) || ($dirty & 0x30) == 32);
            Object onChipClick = p1.rememberedValue();
            // The stored handler is reused unless invalid is set or the slot still holds Composer.Companion.getEmpty().
            if (invalid || onChipClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onChipClick = new StateActionsLambda(state, 5, actions);
                p1.updateRememberedValue(onChipClick);
            }
            // $dirty >> 3 & 0x70 moves the products bits 256/128 down to 32/16, the second slot,
            // which matches products' position in ChipRowContent.
            ChipRowKt.ChipRowContent(fill, products, padding, null, null, null, false, null, (Function1) onChipClick, p1, $dirty >> 3 & 0x70 | 0x186, 504);
        } else {
            p1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = p1.endRestartGroup();
        if (scope != null) {
            // Gets the original $changed rather than $dirty, so a rerun recomputes flags from the
            // same starting value.
            scope.updateScope(new RestartLambda(state, actions, products, $changed, 2));
        }
    }

    /**
     * Same as PageSelectionItem, except the caller's onChipClick is wrapped together with state
     * and actions.
     */
    public static final void PageSelectionItemWithClick(ProductPageState state, ProductPageActions actions, ItemCallbacks products, Function1 onChipClick, androidx.compose.runtime.Composer composer, int $changed) {
        androidx.compose.runtime.Composer p1 = composer.startRestartGroup(-1826770407);
        // onChipClick takes the fourth slot, 2048/1024.
        int $dirty = $changed | (p1.changedInstance(state) ? 4 : 2) | (p1.changed(actions) ? 32 : 16) | (p1.changed(products) ? 256 : 128)
                | (p1.changedInstance(onChipClick) ? 2048 : 1024);
        // 0x493 adds bit 1024 to the earlier mask, and 1170 is 1024 + 146.
        if ((($dirty & 0x493) != 1170 || !p1.getSkipping())) {
            p1.startDefaults();
            if (($changed & 1) != 0 && !p1.getDefaultsInvalid()) {
                p1.skipToGroupEnd();
            }
            p1.endDefaults();
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            // Same call as in PageSelectionItem, but with 20 in place of 40.
            PaddingValues padding = compose.ModifierBridge.paddingValues(0.0F, 0.0F, 0.0F, 20);
            // Also rebuilds when the onChipClick slot, $dirty & 0x1c00, equals 2048.
            boolean invalid = ($dirty & 0x1c00) == 2048 | p1.changedInstance(state)
                    | (($dirty & 0x70 ^ 0x30) > 32 && p1.changed(actions) || ($dirty & 0x30) == 32);
            Object chipClickHandler = p1.rememberedValue();
            if (invalid || chipClickHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                chipClickHandler = new MultiActionLambda3(state, actions, onChipClick, 1);
                p1.updateRememberedValue(chipClickHandler);
            }
            ChipRowKt.ChipRowContent(fill, products, padding, null, null, null, false, null, (Function1) chipClickHandler, p1, $dirty >> 3 & 0x70 | 0x186, 504);
        } else {
            p1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = p1.endRestartGroup();
        if (scope != null) {
            // Also receives onChipClick, so a rerun keeps the caller's handler.
            scope.updateScope(new RecomposeLambda(state, actions, products, onChipClick, $changed, 1));
        }
    }

    /**
     * Scaffold whose snackbar host is bound to homeSnackbarState and whose body is built from
     * pageCoverState and actions.
     */
    public static final void PageSelectionDetailContent(ProductPageState pageCoverState, ProductPageActions actions, SnackbarHostState homeSnackbarState, androidx.compose.runtime.Composer composer, int $changed) {
        androidx.compose.runtime.Composer p1 = composer.startRestartGroup(1019576864);
        int $dirty = $changed | (p1.changedInstance(pageCoverState) ? 4 : 2) | (p1.changed(actions) ? 32 : 16) | (p1.changed(homeSnackbarState) ? 256 : 128);
        if ((($dirty & 0x93) != 146 || !p1.getSkipping())) {
            p1.startDefaults();
            if (($changed & 1) != 0 && !p1.getDefaultsInvalid()) {
                p1.skipToGroupEnd();
            }
            p1.endDefaults();
            // The container color is read from AppColors on every run, not fixed.
            long containerColor = ((AppColors) p1.consume(DefaultCache.cache)).getColor();
            ComposableLambda snackbarHost = ComposableLambdas.rememberLambda(-1814544358, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, changed) -> {
                if ((changed & 3) != 2 || !c.getSkipping()) {
                    SnackbarComposablesKt.SnackbarHostInsets(homeSnackbarState, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }, p1);
            ComposableLambda content = ComposableLambdas.rememberLambda(57464689, new SectionContentLambda1(pageCoverState, 1, actions), p1);
            ScaffoldLayout.scaffold(null, PreviewTokens.previewContent, null, snackbarHost, null, 0, containerColor, 0L, null, content, p1, 805309488, 437);
        } else {
            p1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = p1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestartLambda(pageCoverState, actions, homeSnackbarState, $changed, 2));
        }
    }
}
