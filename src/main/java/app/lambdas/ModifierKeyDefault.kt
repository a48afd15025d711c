package app.lambdas

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * The modifier local that insets padding modifiers read and provide: the window insets already
 * consumed above (Compose foundation's own key, so app and library padding modifiers stack).
 */
val ModifierKeyDefault: ProvidableModifierLocal<WindowInsets> = WindowInsetsCalls.consumedWindowInsets()
