/*
 * Captures a click handler, modifier and text colour so StartOverButton can be drawn later by
 * invoking this object as a composable.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class StartOverButtonComposable(val onClick: () -> Unit, val modifier: Modifier, val color: Color) {
    @Composable
    operator fun invoke() {
        StartOverButton(
            onClick = onClick,
            modifier = modifier,
            color = color,
        )
    }

}
