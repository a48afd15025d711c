package app.layout;

import androidx.compose.runtime.Composer;

import app.titlebar.CollapsingToolbarScrollBehavior;
import app.titlebar.RememberCollapsingToolbarScrollBehaviorKt;

/**
 * Java forwarder for the lowered screens: the remembered scroll behavior of a collapsing toolbar
 * (rememberCollapsingToolbarScrollBehavior), whose nested-scroll connection and state the screen's
 * scaffold and top bar share.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static CollapsingToolbarScrollBehavior rememberPairState(Composer composer) {
        return RememberCollapsingToolbarScrollBehaviorKt.rememberCollapsingToolbarScrollBehavior(composer, 0);
    }
}
