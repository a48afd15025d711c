package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** Holds one piece of content beside a row's leading marker (the steps sheet's step text). */
@Composable
fun ContentContainer(content: @Composable () -> Unit) {
    Box { content() }
}
