/*
 * Makes a Compose element clickable with no press indication, and routes each click through a
 * HideScreenAction built from the plain callback, the optional scoped callback and the handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope

class ClickableModifierComposable(
    private val onClick: () -> Unit,
    private val onClickScope: ((BannerActionHandler, Any?) -> Unit)?,
    private val handler: BannerActionHandler
) {
    /**
     * composed lets remember keep one interaction source per modified element across
     * recompositions.
     */
    fun Modifier.clickableModifier(): Modifier = composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = HideScreenAction(onClick,onClickScope,handler))
    }
}
