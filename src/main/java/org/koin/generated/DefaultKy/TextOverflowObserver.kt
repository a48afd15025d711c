/*
 * A layout callback that sets the shared flag to true once the text lays out in more than two
 * lines; this callback never sets it back to false.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextOverflowObserver(
    private val textOverflowState: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {

    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.multiParagraph.lineCount > 2 && !textOverflowState.value)
            textOverflowState.value = true
    }
}
