package org.koin.generated.DefaultKy;

public abstract class ComposeUtils {
    /**
     * Always returns false, after calling composer.K() and then composer.r() in that order.
     */
    public static boolean skipComposition(androidx.compose.runtime.i_2 composer) {
        composer.K();
        composer.r();
        return false;
    }
}
