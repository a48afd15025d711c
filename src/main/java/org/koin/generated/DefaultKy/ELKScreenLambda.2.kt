/*
 * Captures a modifier, a close callback, container parameters and two masks, so that ELKScreen can
 * be called later with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen

class ELKScreenLambda(
    private val modifier: Modifier,
    private val onClose: () -> Unit,
    private val parameters: ELKContainerParameters,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The changed mask gets its lowest bit set and goes through
        // ComposeUtils.updateChangedFlags, while the captured flags value reaches ELKScreen
        // unchanged.
        ELKScreen(
            modifier, onClose, parameters, composer,
            ComposeUtils.updateChangedFlags(changed or 1), flags
        )
    }
}
