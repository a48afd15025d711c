/*
 * A composable wrapper that renders its spacer through ElkDataView when invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

internal class ElkSpacerContent(
    private val spacer: ELKSpacer
) {
    @Composable
    operator fun invoke() {
        ElkDataView(data = spacer)
    }
}
