package app.ui.compose8

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size

/**
 * Lays out the text field slots with Material 3's outlined text field layout (label measured
 * through onLabelMeasured). Material 3 hands the placeholder the modifier that carries its layout
 * id, so the placeholder slot is wrapped in a Box that takes it. There is no supporting text.
 */
@Composable
internal fun TextFieldLayout(
    modifier: Modifier,
    textField: @Composable () -> Unit,
    placeholder: @Composable (() -> Unit)?,
    label: @Composable (() -> Unit)?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    singleLine: Boolean,
    animationProgress: Float,
    onLabelMeasured: (Size) -> Unit,
    container: @Composable () -> Unit,
    paddingValues: PaddingValues
) {
    val placeholderWithModifier: @Composable ((Modifier) -> Unit)? = placeholder?.let { content ->
        @Composable { placeholderModifier: Modifier -> Box(placeholderModifier) { content() } }
    }
    TextFieldLayoutCalls.OutlinedTextFieldLayout(
        modifier,
        textField,
        placeholderWithModifier,
        label,
        leading,
        trailing,
        prefix,
        suffix,
        singleLine,
        animationProgress,
        onLabelMeasured,
        container,
        null,
        paddingValues,
        currentComposer
    )
}
