package app.lambdas;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

/**
 * Reaches foundation-layout's modifier local of already consumed window insets (internal in
 * Kotlin, public on the JVM).
 */
public final class WindowInsetsCalls {
    private WindowInsetsCalls() {
    }

    public static ProvidableModifierLocal<WindowInsets> consumedWindowInsets() {
        return WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();
    }
}
