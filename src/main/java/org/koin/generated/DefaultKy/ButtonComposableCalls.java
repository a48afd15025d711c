package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Java forwarder for ButtonComposable's restart lambda ClickableTextComposable: Kotlin refuses a
 * composable call with an explicit composer.
 */
public final class ButtonComposableCalls {
    private ButtonComposableCalls() {
    }

    public static void ButtonComposable(Function0<Unit> onClick, Modifier modifier, long color, float radius,
                                        String text, long textColor, Composer composer, int changed, int defaults) {
        ButtonComposableKt.ButtonComposable(onClick, modifier, color, radius, text, textColor, composer, changed,
                defaults);
    }
}
