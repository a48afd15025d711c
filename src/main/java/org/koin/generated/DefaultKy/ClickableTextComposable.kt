/*
 * Zero-argument composable lambda that calls ButtonComposable with its stored click handler,
 * modifier, colors, radius and text.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier

import app.ui.lambdas.ComposeUtils

internal class ClickableTextComposable(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val color: Long,
    val radius: Float,
    val text: String,
    val textColor: Long,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // The incoming int is ignored. The stored changedBits, with bit 0 set, go through
        // ComposeUtils.updateChangedFlags, and defaultBits pass through unchanged.
        ButtonComposableCalls.ButtonComposable(onClick, modifier, color, radius, text, textColor, composer, ComposeUtils.updateChangedFlags(changedBits or 1), defaultBits)
    }
}
