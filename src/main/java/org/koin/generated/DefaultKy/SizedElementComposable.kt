/*
 * Holds a modifier and a length; invoked inside composition, it draws a separator with duration as
 * the height.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SizedElementComposable(
    val modifier: Modifier,
    val duration: Long
) {
    @Composable
    operator fun invoke() {
        separator(
            height = duration,
            modifier = modifier
        )
    }
}
