/*
 * Supplies every LocalProductState constant, in declaration order, as Compose preview parameters.
 */
package ru.galtano.mobile.model.commonRepositories.product

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class LocalProductStatePreviewProvider : PreviewParameterProvider<LocalProductState> {
    override val values: Sequence<LocalProductState> = LocalProductState.values().asSequence()
}
