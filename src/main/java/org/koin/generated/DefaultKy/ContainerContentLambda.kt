/*
 * Adapts container rendering to a Compose content lambda: each invoke passes the captured view,
 * the four states and the composer to ELKContainerView.renderContent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.lambdas.ComposeUtils
import sid.sdk.elk.presentation.container.ELKContainerView

class ContainerContentLambda(
    private val view: ELKContainerView,
    private val containerVersion: MutableState<*>,
    private val loaderMinimalHeight: MutableState<*>,
    private val visible: MutableState<*>,
    private val errorType: MutableState<*>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed mask gets its lowest bit set before ComposeUtils.updateChangedFlags
        // turns it into the flags renderContent receives.
        ELKContainerView.renderContent(
            view, containerVersion, loaderMinimalHeight, visible, errorType, composer,
            ComposeUtils.updateChangedFlags(changed or 1)
        )
    }
}
