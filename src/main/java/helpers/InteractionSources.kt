package helpers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/**
 * The empty-slot branch of a lowered `remember { MutableInteractionSource() }` in the SDK's composed click
 * modifiers (ComposedClickModifier, ClickableWithAction, ...): a new interaction source, stored in the
 * composer's current slot so the next composition reads it back with rememberedValue().
 */
object InteractionSources {
    @JvmStatic
    fun rememberNew(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
