/*
 * Holds the arguments for TextComposables.DualCallbackText and makes that call when invoked during
 * composition. Fields map in declaration order: modifier to containerColor, errorColor to
 * textColor, the Boolean inactiveColor to textAlign, and the two String callbacks to maxLines and
 * style.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import text.AnnotatedText

class SwitchContentWrapper(val content: AnnotatedText, val modifier: e_2, val errorColor: Long, val inactiveColor: Boolean, val onFocusChanged: (String) -> Unit, val selection: (String) -> Unit) {
    @Composable
    operator fun invoke(): Unit {
        TextComposables.DualCallbackText(
            text = this.content,
            containerColor = this.modifier,
            textColor = this.errorColor,
            textAlign = this.inactiveColor,
            maxLines = this.onFocusChanged,
            style = this.selection,
        )
    }

}
