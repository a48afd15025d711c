/*
 * Draws PlaidLoading with the stored packed color and modifier whenever invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableInvoker(
    private val packedColor: Long,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PlaidLoading(packedColor = packedColor, modifier = modifier)
    }
}
