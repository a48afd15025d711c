/*
 * Turns a modifier into a clickable one inside a composed group. It reuses a remembered
 * interaction source and attaches a ClickHandler built from the three stored callbacks.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit

class ClickableModifierLambda(
    val _message: (() -> Unit)?,
    val onClick: ((Composer, Int) -> Unit)?,
    val contentApi: BannerActionHandler,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        p0: Modifier,
        p1: Composer,
        p2: Int,
    ): Modifier {
        ComposedGroups.start(p2, p0, "\$this\$composed", p1, 134775515)
        val onClick = onClick
        val it = p1.rememberedValue()
        // The slot's stored value is reused. Only an empty slot makes the call create a source.
        val mutableInteractionSource = if (it === Composer.Empty) {
            H3.d_2.g(p1)
        } else {
            it
        }
        // Each invocation builds a new handler from the current callbacks.
        val clickableHandler = ClickHandler(
            _message,
            onClick,
            contentApi,
        )
        val pluginCollectionStore = androidx.compose.foundation.c_2.b(
            p0,
            mutableInteractionSource as A.j_2,
            null,
            false,
            null,
            clickableHandler,
            28,
        )
        // Ends the replaceable group before returning, so the groups stay balanced with the
        // ComposedGroups.start call made on entry.
        p1.endReplaceableGroup()
        return pluginCollectionStore
    }
}
