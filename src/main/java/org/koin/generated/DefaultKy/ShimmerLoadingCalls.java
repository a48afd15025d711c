package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Java forwarder for ComposeContentRunner (the restart lambda of ShimmerLoadingLayout's
 * ShimmerLoadingContent): Kotlin refuses a composable call with an explicit composer, so the lowered
 * JVM signature is called from here.
 */
public final class ShimmerLoadingCalls {
    private ShimmerLoadingCalls() {
    }

    public static void ShimmerLoadingContent(Modifier modifier, Composer composer, int changed, int defaults) {
        ShimmerLoadingLayoutKt.ShimmerLoadingContent(modifier, composer, changed, defaults);
    }
}
