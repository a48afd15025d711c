/*
 * Holds the arguments of one ELKContainerView.renderContent call so it can be repeated with
 * whatever composer invoke receives. The view and the four state holders pass through unchanged,
 * while flags goes through Al.y_2.r after its lowest bit is set; for example, 2 becomes 3.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.presentation.container.ELKContainerView

class ELKContainerContent(
    val containerView: ELKContainerView,
    val loadingState: androidx.compose.runtime.n0_2,
    val errorState: androidx.compose.runtime.n0_2,
    val sessionState: androidx.compose.runtime.n0_2,
    val uiState: androidx.compose.runtime.n0_2,
    val flags: Int
) : Yd.n_2<androidx.compose.runtime.i_2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        ELKContainerView.renderContent(
            containerView,
            loadingState,
            errorState,
            sessionState,
            uiState,
            composer,
            Al.y_2.r(flags or 1)
        )
    }
}
