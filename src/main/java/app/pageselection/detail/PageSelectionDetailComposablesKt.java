/*
 * Compose functions for the page selection detail screen. Two of them render the selection's chips
 * in a full-width ChipRowContent: one sends chip clicks to the actions only, the other also
 * forwards them to a callback from the caller. PageSelectionDetailContent wraps its content in a
 * scaffold with a snackbar host and a themed container color. Each function works the same way:
 * build dirty bits from its parameters, skip the body when nothing changed, cache click handlers
 * in the composer, and register a restart lambda so it can recompose itself with the same
 * arguments.
 */
package app.pageselection.detail;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ScopeUpdateScope;
import app.actions2.ChipRowKt;
import app.actions2.ItemCallbacks;
import app.bookreader.ui.RestartLambda;
import app.compose.widgets.ComposeLambdaWrapper;
import app.lambdas.PaddingValues;
import app.lambdas.StateActionsLambda;
import app.restart.ContentRestartLambda;
import app.snackbar.SnackbarHostState;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import compose.internal.AnimationSpec;
import compose.internal.ComposableLambdas;
import kotlin.jvm.functions.Function1;
import material.ScaffoldLayout;
import multiaction.MultiActionLambda3;
import pageselection.UPageSelectionActions;
import pageselection.UPageSelectionState;
import recompose.RecomposeLambda;
import sections.SectionContentLambda1;

public final class PageSelectionDetailComposablesKt {
    public static final void PageSelectionItem(UPageSelectionState state, UPageSelectionActions actions, ItemCallbacks products, androidx.compose.runtime.Composer composer, int $changed) {
        androidx.compose.runtime.Composer p1 = composer.h(-270110339);
        // Each parameter sets one of two bits: 4, 32 or 256 when its check reports a change, and
        // 2, 16 or 128 when it does not.
        int $dirty = $changed | (p1.z(state) ? 4 : 2) | (p1.L(actions) ? 32 : 16) | (p1.L(products) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the three unchanged bits. All three parameters unchanged
        // with bit 0 clear gives 2|16|128 = 146, which is the only case where the body may be
        // skipped.
        if (p1.p($dirty & 1, ($dirty & 0x93) != 146)) {
            p1.z0();
            if (($changed & 1) != 0 && !p1.g0()) {
                p1.E();
            }
            p1.X();
            FillElement fill = androidx.compose.foundation.layout.g_2.c;
            PaddingValues padding = androidx.compose.foundation.layout.f_2.b(0.0F, 0.0F, 0.0F, 40, 7);
            // For actions, a slice value of 32 counts as changed. Worked through: a slice of 16
            // XOR 0x30 is 32 and a slice of 32 gives 16, so neither re-checks; a slice of 0 gives
            // 48, which is greater than 32, so actions is checked again with L.
            boolean invalid = p1.z(state) | (($dirty & 0x70 ^ 0x30) > 32 && p1.L(actions) || ($dirty & 0x30) == 32);
            // The handler cached in the composer is reused across recompositions. A new one is
            // built and stored only when an input changed or the slot is still empty, so
            // ChipRowContent otherwise keeps the same instance.
            Object onChipClick = p1.x();
            if (invalid || onChipClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onChipClick = new StateActionsLambda(state, 5, actions);
                p1.q(onChipClick);
            }
            // Shifting right by 3 moves the products bits into the second-argument slot, where
            // products sits in ChipRowContent: 256 becomes 32 and 128 becomes 16. The constant
            // 0x186 adds fixed bits for the first and third arguments.
            ChipRowKt.ChipRowContent(fill, products, padding, null, null, null, false, null, (Function1) onChipClick, p1, $dirty >> 3 & 0x70 | 0x186, 504);
        } else {
            p1.E();
        }
        // The restart block re-runs this function alone with the same arguments, and it is
        // registered only when the composer returns a scope.
        ScopeUpdateScope scope = p1.Y();
        if (scope != null) {
            scope.updateScope(new RestartLambda(state, actions, products, $changed, 2));
        }
    }

    public static final void PageSelectionItemWithClick(UPageSelectionState state, UPageSelectionActions actions, ItemCallbacks products, Function1 onChipClick, androidx.compose.runtime.Composer composer, int $changed) {
        androidx.compose.runtime.Composer p1 = composer.h(-1826770407);
        int $dirty = $changed | (p1.z(state) ? 4 : 2) | (p1.L(actions) ? 32 : 16) | (p1.L(products) ? 256 : 128)
                | (p1.z(onChipClick) ? 2048 : 1024);
        // The mask 0x493 adds bit 10 for onChipClick. 1170 is 146 + 1024, so the body is skipped
        // only when all four parameters report no change.
        if (p1.p($dirty & 1, ($dirty & 0x493) != 1170)) {
            p1.z0();
            if (($changed & 1) != 0 && !p1.g0()) {
                p1.E();
            }
            p1.X();
            FillElement fill = androidx.compose.foundation.layout.g_2.c;
            PaddingValues padding = androidx.compose.foundation.layout.f_2.b(0.0F, 0.0F, 0.0F, 20, 7);
            // onChipClick invalidates the handler from its dirty slice alone: the 0x1c00 bits
            // equal to 2048 mean it changed.
            boolean invalid = ($dirty & 0x1c00) == 2048 | p1.z(state)
                    | (($dirty & 0x70 ^ 0x30) > 32 && p1.L(actions) || ($dirty & 0x30) == 32);
            Object chipClickHandler = p1.x();
            if (invalid || chipClickHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                chipClickHandler = new MultiActionLambda3(state, actions, onChipClick, 1);
                p1.q(chipClickHandler);
            }
            ChipRowKt.ChipRowContent(fill, products, padding, null, null, null, false, null, (Function1) chipClickHandler, p1, $dirty >> 3 & 0x70 | 0x186, 504);
        } else {
            p1.E();
        }
        ScopeUpdateScope scope = p1.Y();
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(state, actions, products, onChipClick, $changed, 1));
        }
    }

    public static final void PageSelectionDetailContent(UPageSelectionState pageCoverState, UPageSelectionActions actions, SnackbarHostState homeSnackbarState, androidx.compose.runtime.Composer composer, int $changed) {
        androidx.compose.runtime.Composer p1 = composer.h(1019576864);
        int $dirty = $changed | (p1.z(pageCoverState) ? 4 : 2) | (p1.L(actions) ? 32 : 16) | (p1.L(homeSnackbarState) ? 256 : 128);
        if (p1.p($dirty & 1, ($dirty & 0x93) != 146)) {
            p1.z0();
            if (($changed & 1) != 0 && !p1.g0()) {
                p1.E();
            }
            p1.X();
            // The container color is read from the AppColors value provided through
            // DefaultCache.cache at this point in the composition.
            long containerColor = ((AppColors) p1.k(DefaultCache.cache)).getColor();
            // Both slot lambdas are created through rememberLambda, each with its own fixed
            // numeric key. The snackbar host captures homeSnackbarState, and the content captures
            // pageCoverState and actions.
            AnimationSpec snackbarHost = ComposableLambdas.rememberLambda(-1814544358, new ComposeLambdaWrapper(homeSnackbarState, 9), p1);
            AnimationSpec content = ComposableLambdas.rememberLambda(57464689, new SectionContentLambda1(pageCoverState, 1, actions), p1);
            ScaffoldLayout.scaffold(null, PreviewTokens.previewContent, null, snackbarHost, null, 0, containerColor, 0L, null, content, p1, 805309488, 437);
        } else {
            p1.E();
        }
        ScopeUpdateScope scope = p1.Y();
        if (scope != null) {
            scope.updateScope(new ContentRestartLambda(pageCoverState, actions, homeSnackbarState, $changed, 2));
        }
    }
}
