package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Java forwarder for ButtonContentLambda, the restart lambda of SurfaceWithContent: Kotlin refuses a
 * composable call with an explicit composer, and Java cannot name the mangled composable, so the call
 * goes to SurfaceBridge.surfaceWithContent (same parameters: colours as packed longs, the corner radius
 * as a float, then the composer, the changed flags and the defaults mask).
 */
public final class SurfaceCalls {
    private SurfaceCalls() {
    }

    public static void SurfaceWithContent(Modifier modifier, long color, float cornerRadius, boolean showHandle,
            long handleColor, Function3<Object, Composer, Integer, Unit> content, Composer composer, int changed,
            int defaults) {
        SurfaceBridge.surfaceWithContent(modifier, color, cornerRadius, showHandle, handleColor, content, composer,
                changed, defaults);
    }
}
