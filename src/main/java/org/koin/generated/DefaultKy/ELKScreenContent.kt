/*
 * Stores a modifier, a content lambda and container parameters so that render can later draw an
 * ELKScreen with them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen

@Suppress("unused")
class ELKScreenContent(
    val modifier: Modifier,
    val content: () -> Unit,
    val containerParameters: ELKContainerParameters,
    // Compose parameters
    val changedBits: Int,
    val defaultBits: Int
) {
    @Composable
    fun render() {
        // Only the first three fields are passed; changedBits and defaultBits are stored but not
        // given to ELKScreen here.
        ELKScreen(
            modifier,
            content,
            containerParameters,
        )
    }
}
