/*
 * A Compose text-layout callback that sets a shared expanded flag to true once the rendered text
 * spans more than one line.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class MultiLineTextObserver(
    private val expandedState: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // The flag is never reset to false here.
        var needExpand = textLayoutResult.lineCount > 1 && !expandedState.value
        if (needExpand) {
            expandedState.value = true
        }
    }
}
