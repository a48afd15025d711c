package app.basket.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.basket2.PromocodeState

/**
 * Text value change listener for the promocode TextField.
 * When the text changes, reports whether a backend result is present, then stores the new value.
 */
internal class TextValueChangeListener(
    private val onVisibilityChanged: Function1<Boolean, Unit>,
    private val clearState: PromocodeState,
    private val valueState: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {

    override fun invoke(texValue: TextFieldValue) {
        val newText = texValue.text
        val previousText = valueState.value.text
        // Selection-only or composition-only changes don't trigger the callback. It runs before
        // the store, so valueState still holds the old text during the call.
        if (newText != previousText) {
            onVisibilityChanged.invoke(clearState.backendResult != null)
        }
        valueState.value = texValue
    }
}
