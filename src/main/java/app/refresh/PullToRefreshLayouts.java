package app.refresh;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Java forwarder: the lowered Kotlin callers pass the composer themselves, which Kotlin allows only for a
 * Java method. Same parameters and flags as PullToRefreshLayouts.kt's PullToRefreshBox.
 */
public final class PullToRefreshLayouts {
    private PullToRefreshLayouts() {
    }

    public static void PullToRefreshBox(boolean refreshing, Function0 onRefresh, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        PullToRefreshLayoutsKt.PullToRefreshBox(refreshing, onRefresh, modifier, content, composer, changed, defaults);
    }
}
