/*
 * Wraps an ELKContainerView and four MutableState values as a (Composer, Int) -> Unit function, so
 * each call renders that view's content with those captured values and the current composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.lambdas.ComposeUtils
import sid.sdk.elk.presentation.container.ELKContainerView

internal class ELKContainerLambda(
    private val view: ELKContainerView,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
    private val fourthState: MutableState<*>,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags always get their lowest bit set before conversion, so flags 4 becomes
        // 5.
        ELKContainerView.renderContent(
            view,
            firstState,
            secondState,
            thirdState,
            fourthState,
            composer,
            ComposeUtils.changedFlags(flags or 1)
        )
    }
}
