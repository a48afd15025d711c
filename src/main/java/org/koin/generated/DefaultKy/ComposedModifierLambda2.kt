/*
 * Builds a composed modifier that makes the element clickable with a remembered interaction source
 * and no visual indication. A tap runs a ConfigCheckAction built from the captured content, shared
 * state, click handler and visible state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import helpers.InteractionSources
import androidx.compose.ui.Modifier

internal class ComposedModifierLambda2(
    val content: Function2<Any?, Any?, Unit>,
    val sharedState: ListSectionState,
    val onClick: Click,
    val visibleState: MutableState<*>,
) : (Modifier, Composer, Int) -> Modifier {


    override fun invoke(it: Modifier, composer: Composer, changed: Int): Modifier {
        ComposableIntHelper.coerceIntWithComposer(changed, it, "\$this\$composed", composer, 134775515)
        // источник взаимодействий запоминается в композиции и создаётся только при первом вызове
        val rememberedSource = composer.rememberedValue()
        // Because indication is null, taps show no ripple or highlight. Reusing the stored source
        // keeps the same interaction source across recompositions.
        val result = it.clickable(
            interactionSource = (if (rememberedSource === Composer.Empty) InteractionSources.rememberNew(composer) else rememberedSource) as MutableInteractionSource,
            indication = null,
            onClickLabel = null,
            onClick = ConfigCheckAction(content, sharedState, onClick, visibleState),
        )
        // The replaceable group is ended only after clickable has been built, so the value read
        // from the composer belongs to this group.
        composer.endReplaceableGroup()
        return result
    }
}
