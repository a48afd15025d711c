package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Java forwarder (Kotlin refuses a composable call with an explicit composer) for RestartPromptParts.RetryButton. */
public final class RefreshButton {
    private RefreshButton() {
    }

    public static void draw(Function0<Unit> onClick, Modifier modifier, long backgroundColor, Composer composer,
                            int changed, int defaults) {
        RestartPromptParts.RetryButton(onClick, modifier, backgroundColor, composer, changed, defaults);
    }
}
