package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Java forwarders for the lowered Kotlin files of the SDK's widget kit: Kotlin refuses a composable
 * call with an explicit composer.
 */
public final class SidKitCalls {
    private SidKitCalls() {
    }

    /** foundation's Spacer(modifier), under the (composer, modifier) order the lowered files pass. */
    public static void spacer(Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }
}
