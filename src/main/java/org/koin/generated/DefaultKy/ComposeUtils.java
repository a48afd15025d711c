package org.koin.generated.DefaultKy;

public abstract class ComposeUtils {
    /**
     * Always returns false, after calling composer.endReplaceableGroup() and then composer.endNode() in that order.
     */
    public static boolean skipComposition(androidx.compose.runtime.Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        return false;
    }
}
