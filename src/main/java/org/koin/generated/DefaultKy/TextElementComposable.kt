/*
 * Captures text and styling values; invoking it inside a composable renders them through
 * TextComposables.CenteredText, passing fontSize and weightIndex through unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TextElementComposable(
    val text: String,
    val modifier: Modifier,
    val fontSize: Long,
    val weightIndex: Int
) {
    @Composable
    operator fun invoke() {
        TextComposables.CenteredText(
            text = text,
            modifier = modifier,
            fontSize = fontSize,
            weightIndex = weightIndex
        )
    }
}
