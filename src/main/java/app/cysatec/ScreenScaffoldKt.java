/*
 * Composes the certificate order list screen. It first gets a collapsing toolbar scroll behavior,
 * then passes a modifier, a top bar, a bottom bar and the body, each as a composable lambda, to
 * CardComposable.card together with the theme background. The one scroll behavior object feeds
 * both the modifier, through its nestedScrollConnection, and TopBarContent. A restart group wraps
 * the body, so Compose can skip it when nothing changed and rerun it later through
 * OrderListContent.
 */
package app.cysatec;

import app.certificate3.CertificateOrderListState;

import app.layout.LayoutUtils;
import app.nestedscroll.ScrollConnection;

import app.theme.colors.CardComposable;

import app.titlebar.CollapsingToolbarScrollBehavior;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.sizing.DefaultCache;
import app.ui.sizing.AppColors;

import compose.internal.ComposableLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenScaffoldKt {
    public static final void ScreenScaffold(CertificateOrderListState state, Function0 onRefresh, Function0 onAction, Function1 onRetry, Function1 onFilterChange, Function1 onSortChange, Function0 onBack, Function0 onSelect, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1451389330);
        // Each argument gets its own three-bit field: if changedInstance reports a change it sets
        // the higher bit (4, 32, 256, …), otherwise the lower one (2, 16, 128, …).
        int dirty = changed | (restartComposer.changedInstance(state) ? 4 : 2);
        dirty |= restartComposer.changedInstance(onRefresh) ? 32 : 16;
        dirty |= restartComposer.changedInstance(onAction) ? 256 : 128;
        dirty |= restartComposer.changedInstance(onRetry) ? 2048 : 1024;
        dirty |= restartComposer.changedInstance(onFilterChange) ? 16384 : 8192;
        dirty |= restartComposer.changedInstance(onSortChange) ? 131072 : 65536;
        dirty |= restartComposer.changedInstance(onBack) ? 1048576 : 524288;
        dirty |= restartComposer.changedInstance(onSelect) ? 8388608 : 4194304;
        // The unchanged values 2+16+128+1024+8192+65536+524288+4194304 add up to 4793490, and the
        // mask adds bit 0, so the body is skipped only when every argument reported unchanged, bit
        // 0 is clear and the composer is skipping.
        if ((4793491 & dirty) != 4793490 || !restartComposer.getSkipping()) {
            CollapsingToolbarScrollBehavior scrollBehavior = LayoutUtils.rememberScrollBehavior(restartComposer);
            ScrollConnection connection = scrollBehavior.nestedScrollConnection;
            Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(Modifier.Companion, connection, null);
            long background = ((AppColors) restartComposer.consume(DefaultCache.cache)).background();
            // Each lambda is registered with its own fixed key. TopBarContent gets the scroll
            // behavior and onAction, BottomBarContent gets the state and onBack, and ScreenContent
            // gets the state and every callback except onAction.
            CardComposable.card(modifier, ComposableLambdas.composableLambda(-1927613610, new TopBarContent(scrollBehavior, onAction), restartComposer), ComposableLambdas.composableLambda(-1869631337, new BottomBarContent(state, 0, onBack), restartComposer), null, null, 0, background, 0L, null, ComposableLambdas.composableLambda(-791049759, new ScreenContent(state, onSelect, onBack, onRefresh, onRetry, onSortChange, onFilterChange), restartComposer), restartComposer, 805306800, 440);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup returns null when the group has nothing that could invalidate it, and in
        // that case no restart lambda is registered.
        if (scope != null) {
            scope.updateScope(new OrderListContent(state, onRefresh, onAction, onRetry, onFilterChange, onSortChange, onBack, onSelect, changed));
        }
    }
}
