package app.cysatec;

import app.certificate3.CertificateOrderListState;

import app.layout.LayoutUtils;
import app.nestedscroll.ScrollConnection;

import app.theme.colors.CardComposable;

import app.titlebar.CollapsingToolbarScrollBehavior;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import app.ui.sizing.DefaultCache;
import app.ui.sizing.AppColors;

import compose.internal.ComposableLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenScaffoldKt {
    public static final void ScreenScaffold(CertificateOrderListState state, Function0 onRefresh, Function0 onAction, Function1 onRetry, Function1 onFilterChange, Function1 onSortChange, Function0 onBack, Function0 onSelect, Composer composer, int changed) {
        ComposerImpl restartComposer = composer.h(1451389330);
        // Each parameter adds one of two values to dirty: the larger when z() is true, the smaller
        // otherwise.
        int dirty = changed | (restartComposer.z(state) ? 4 : 2);
        dirty |= restartComposer.z(onRefresh) ? 32 : 16;
        dirty |= restartComposer.z(onAction) ? 256 : 128;
        dirty |= restartComposer.z(onRetry) ? 2048 : 1024;
        dirty |= restartComposer.z(onFilterChange) ? 16384 : 8192;
        dirty |= restartComposer.z(onSortChange) ? 131072 : 65536;
        dirty |= restartComposer.z(onBack) ? 1048576 : 524288;
        dirty |= restartComposer.z(onSelect) ? 8388608 : 4194304;
        // 4793490 is the sum of all smaller values, 2+16+128+...+4194304, and the mask adds bit 0.
        // So this is false only when every smaller value is set and bit 0 is clear.
        if (restartComposer.p(dirty & 1, (4793491 & dirty) != 4793490)) {
            CollapsingToolbarScrollBehavior scrollBehavior = LayoutUtils.rememberScrollBehavior(restartComposer);
            ScrollConnection connection = scrollBehavior.nestedScrollConnection;
            Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(Modifier.a_2.a, connection, null);
            long background = ((AppColors) restartComposer.consume(DefaultCache.cache)).background();
            // ScreenContent takes the callbacks in a different order than this function does.
            CardComposable.card(modifier, ComposableLambdas.composableLambda(-1927613610, new TopBarContent(scrollBehavior, onAction), restartComposer), ComposableLambdas.composableLambda(-1869631337, new BottomBarContent(state, 0, onBack), restartComposer), null, null, 0, background, 0L, null, ComposableLambdas.composableLambda(-791049759, new ScreenContent(state, onSelect, onBack, onRefresh, onRetry, onSortChange, onFilterChange), restartComposer), restartComposer, 805306800, 440);
        } else {
            restartComposer.E();
        }
        // When a scope is returned, its d field gets an OrderListContent with the same arguments
        // and the original changed.
        RecomposeScopeImpl scope = restartComposer.Y();
        if (scope != null) {
            scope.d = new OrderListContent(state, onRefresh, onAction, onRetry, onFilterChange, onSortChange, onBack, onSelect, changed);
        }
    }
}
