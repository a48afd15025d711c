package app.ui.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The $changed flags that a composable passes on when it restarts itself: Compose runtime's
 * updateChangedFlags, under the names the restart lambdas use.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int toChangedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int flags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int r(int flags) {
        return updateChangedFlags(flags);
    }
}
