/*
 * Builds a clickable modifier with no ripple or other indication, whose click runs an
 * ActionThenCallbackLambda made from the stored click action, the optional content callback and
 * the handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ComposedModifierFactory(
    private val onClick: () -> Unit,
    private val content: ((BannerActionHandler, Any?) -> Unit)?,
    private val interactions: BannerActionHandler,
){

    @Composable
    fun Modifier.onClickModifier(): Modifier {
        // The interaction source is remembered so it survives recomposition.
        return clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },

            onClick = ActionThenCallbackLambda(onClick, content, interactions)
        )
    }
}
