/*
 * Adds click handling to a modifier: each click calls drawContentLamdaImpl with the captured
 * content, provider and dependencies, and stores the result in modifierProvider.selectedId.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ComposedModifierLambda4(
    val content: @Composable () -> Unit,
    val modifierProvider: ELKItemDataButtonBlock,
    val dependencies: Click
) : @Composable Modifier.() -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // With indication = null no press feedback is drawn, and role = null sets no accessibility
        // role.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                    modifierProvider.selectedId = drawContentLamdaImpl(
                        content,
                        modifierProvider,
                        dependencies
                    )
                },
            role = null
        )
    }

}
