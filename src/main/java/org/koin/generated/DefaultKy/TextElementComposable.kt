/*
 * Holds text, modifier, font size and weight index, and renders them through
 * TextComposablesCalls.CenteredText when invoked inside composition, passing the current composer
 * and two zero arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class TextElementComposable(
    val text: String,
    val modifier: Modifier,
    val fontSize: Long,
    val weightIndex: Int
) {
    @Composable
    operator fun invoke() {
        TextComposablesCalls.CenteredText(
            text,
            modifier,
            fontSize,
            weightIndex,
            currentComposer, 0, 0
        )
    }
}
