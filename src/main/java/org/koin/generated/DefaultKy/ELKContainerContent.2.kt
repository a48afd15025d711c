/*
 * A composable lambda that ignores its changed argument and forwards the stored view, the four
 * MutableStates and adjusted flags to ELKContainerView.renderContent.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import sid.sdk.elk.presentation.container.ELKContainerView

class ELKContainerContent(
    val containerView: ELKContainerView,
    val loadingState: androidx.compose.runtime.MutableState,
    val errorState: androidx.compose.runtime.MutableState,
    val sessionState: androidx.compose.runtime.MutableState,
    val uiState: androidx.compose.runtime.MutableState,
    val flags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Bit 1 is forced on before updateChangedFlags, so flags 4 becomes 5 and flags 5 stays 5.
        ELKContainerView.renderContent(
            containerView,
            loadingState,
            errorState,
            sessionState,
            uiState,
            composer,
            ComposeUtils.updateChangedFlags(flags or 1)
        )
    }
}
