package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Java forwarders for the restart lambdas LinkContentRenderer (flipCard of FlipCardKt.kt) and LinkTextRenderer
 * (ShimmerPlaceholder of ShimmerPlaceholder.kt), which call a composable with an explicit composer (Kotlin refuses
 * such calls): the lowered JVM signatures, passed straight on.
 */
public final class LinkRendererCalls {
    private LinkRendererCalls() {
    }

    public static void flipCard(boolean flipped, Function2<? super Composer, ? super Integer, Unit> sideAContent,
                                Function2<? super Composer, ? super Integer, Unit> sideBContent, Modifier modifier,
                                int durationMillis, boolean isFrontFirst, Composer composer, int changed, int defaults) {
        FlipCardKtKt.flipCard(flipped, sideAContent, sideBContent, modifier, durationMillis, isFrontFirst, composer,
                changed, defaults);
    }

    public static void ShimmerPlaceholder(Modifier modifier, Composer composer, int changed, int defaults) {
        ShimmerPlaceholderKt.ShimmerPlaceholder(modifier, composer, changed, defaults);
    }
}
