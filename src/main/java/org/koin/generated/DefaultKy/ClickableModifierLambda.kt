/*
 * Turns a modifier into a clickable one during composition. It reuses the remembered
 * MutableInteractionSource, or gets one from InteractionSources.rememberNew when the slot is
 * empty. It builds a BubbleDismissAction from the three stored values and returns the receiver
 * with clickable applied, with a null indication.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import helpers.InteractionSources

/**
 * Composed modifier for the dots box that makes it clickable through BubbleDismissAction.
 */
class ClickableModifierLambda(
    val _message: () -> Unit,
    val onClick: ((BannerActionHandler, Any?) -> Unit)?,
    val contentApi: BannerActionHandler,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        p0: Modifier,
        p1: Composer,
        p2: Int,
    ): Modifier {
        ComposableIntHelper.coerceIntWithComposer(p2, p0, "\$this\$composed", p1, 134775515)
        val onClick = onClick
        val it = p1.rememberedValue()
        val mutableInteractionSource = if (it === Composer.Empty) {
            InteractionSources.rememberNew(p1)
        } else {
            it
        }
        // A new BubbleDismissAction is built on every call and holds all three stored values in
        // constructor order.
        val clickableHandler = BubbleDismissAction(
            _message,
            onClick,
            contentApi,
        )
        val pluginCollectionStore = p0.clickable(
            mutableInteractionSource as MutableInteractionSource,
            null,
            onClick = clickableHandler,
        )
        // endReplaceableGroup runs after the remembered read and the clickable call, so both
        // belong to the group it closes.
        p1.endReplaceableGroup()
        return pluginCollectionStore
    }
}
