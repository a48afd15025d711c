/*
 * Composable that passes its modifier, colour and error size unchanged to BackgroundBox and adds
 * nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IconComposable(
    modifier: Modifier,
    color: Long,
    errorSize: Float
) {
    BackgroundBox(
        modifier = modifier,
        color = color,
        errorSize = errorSize
    )
}
