package org.koin.generated.DefaultKy;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Java forwarder for ProgressSliderLambda, the restart lambda of ClickIndicator.kt's
 * ShowClickIndicatorIfClickable, which calls it with an explicit composer (Kotlin refuses such calls):
 * its lowered JVM signature, the colour as a packed long.
 */
public final class ClickIndicatorCalls {
    private ClickIndicatorCalls() {
    }

    public static void ShowClickIndicatorIfClickable(RowScope scope, boolean clickable, Modifier modifier, long color,
                                                     float indicatorSpacing, Composer composer, int changed,
                                                     int defaults) {
        ClickIndicatorKt.ShowClickIndicatorIfClickable(scope, clickable, modifier, color, indicatorSpacing, composer,
                changed, defaults);
    }
}
