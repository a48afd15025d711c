/*
 * Invoking this calls RestartLambdaCalls.BackHandler with the stored dismiss callback and flags,
 * on the composer it is handed.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer

/**
 * Recomposes the back handler with the dismiss callback.
 */
class BackHandlerContent(
    val onDismissRequest: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is not used; the stored changed value, with its lowest bit
        // set, goes through ComposeUtils.updateChangedFlags.
        RestartLambdaCalls.BackHandler(onDismissRequest, composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
