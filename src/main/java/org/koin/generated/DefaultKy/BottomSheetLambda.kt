/*
 * Compose content for the bottom sheet that shows the host fragment's args with ElkDataScreen, or
 * dismisses the host's dialog when args is null.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BottomSheetLambda(private val host: NativeBottomSheetFragment) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (val data = host.args) {
           null -> host.dialog?.dismiss()
            else -> ElkDataScreen(
                data,
                host.requireActivity()
            )
        }
    }
}
