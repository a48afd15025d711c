/*
 * Holds a container view, four n0_2 values and a changed mask, and passes them to
 * ELKContainerView.renderContent with the current Composer each time it is called.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n0_2
import app.ui.lambdas.ComposeUtils
import sid.sdk.elk.presentation.container.ELKContainerView

class ContainerContentLambda(
    private val view: ELKContainerView,
    private val containerVersion: n0_2<*>,
    private val loaderMinimalHeight: n0_2<*>,
    private val visible: n0_2<*>,
    private val errorType: n0_2<*>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The mask handed on is the captured changed value with its lowest bit set, then run
        // through ComposeUtils.updateChangedFlags.
        ELKContainerView.renderContent(
            view, containerVersion, loaderMinimalHeight, visible, errorType, composer,
            ComposeUtils.updateChangedFlags(changed or 1)
        )
    }
}
