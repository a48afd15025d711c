package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Java forwarder (Kotlin refuses a composable call with an explicit composer) for RestartPromptParts.PromptMessageText. */
public final class SidTexts {
    private SidTexts() {
    }

    public static void messageText(String text, Modifier modifier, long color, Composer composer, int changed,
                                   int defaults) {
        RestartPromptParts.PromptMessageText(text, modifier, color, composer, changed, defaults);
    }
}
