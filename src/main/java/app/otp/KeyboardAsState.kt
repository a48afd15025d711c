package app.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

/** The soft keyboard's state, kept up to date while the composition lasts (see [KeyboardStateKt.rememberKeyboardState]). */
@Suppress("UNCHECKED_CAST")
@Composable
fun keyboardAsState(): State<KeyboardState> = KeyboardStateKt.rememberKeyboardState(currentComposer) as State<KeyboardState>
