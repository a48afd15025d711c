package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.AnnotatedString

/**
 * Captures the arguments for TextComposables.kt DualCallbackText. Each property is passed to the
 * parameter named at the call below, whatever its own name.
 */
class SwitchContentWrapper(val content: AnnotatedString, val modifier: Modifier, val errorColor: Long, val inactiveColor: Boolean, val onFocusChanged: (TextLayoutResult) -> Unit, val selection: (Int) -> Unit) {
    @Composable
    operator fun invoke(): Unit {
        DualCallbackText(
            text = this.content,
            modifier = this.modifier,
            color = Color(this.errorColor.toULong()),
            softWrap = this.inactiveColor,
            onTextLayout = this.onFocusChanged,
            onClick = this.selection,
        )
    }

}
