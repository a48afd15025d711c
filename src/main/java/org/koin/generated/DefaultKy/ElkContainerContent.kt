/*
 * Wraps an ELK container view as a composable lambda that renders the view's content using the
 * view's own name, version, minimal loader height and visibility.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import sid.sdk.elk.presentation.container.ELKContainerView

/**
 * Arity:2 - Renders the container content
 */
class ElkContainerContent(
    private val containerView: ELKContainerView
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Passes the caller's composer and a fixed flag value; the incoming p2 is not used.
        containerView.renderContent(
            containerName = containerView.containerName,
            containerVersion = containerView.containerVersion,
            loaderMinimalHeight = containerView.loaderMinimalHeight,
            visible = containerView.visible,
            p1,
            32768
        )
    }
}
