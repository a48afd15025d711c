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
class SwitchContentWrapper(val text: AnnotatedString, val modifier: Modifier, val color: Long, val softWrap: Boolean, val onTextLayout: (TextLayoutResult) -> Unit, val onClick: (Int) -> Unit) {
    @Composable
    operator fun invoke(): Unit {
        DualCallbackText(
            text = this.text,
            modifier = this.modifier,
            color = Color(this.color.toULong()),
            softWrap = this.softWrap,
            onTextLayout = this.onTextLayout,
            onClick = this.onClick,
        )
    }

}
