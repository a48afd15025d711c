/*
 * Picks a color from the field's enabled, error and focus state, taken from the app's color theme,
 * when invoked with an input phase.
 */
package app.ui.compose8

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.ui.sizing.LocalAppColors

internal class TextFieldCursorColor(
    private val interactionSource: InteractionSource,
    private val isEnabled: Boolean,
    private val isError: Boolean
) {

    @Composable
    public operator fun invoke(inputPhase: InputPhase): Color {
        // Collecting focus as state makes this composable recompose when focus changes.
        val isFocused = interactionSource.collectIsFocusedAsState()

        return rememberUpdatedState(
            when {
                // Disabled wins over every other state. Every enabled branch, error included,
                // gives textPrimary, and the inputPhase argument does not affect the result.
                !isEnabled -> LocalAppColors.current.textDisabled
                isError -> LocalAppColors.current.textPrimary
                isFocused.value -> LocalAppColors.current.textPrimary
                else -> LocalAppColors.current.textPrimary
            }
        ).value
    }
}
