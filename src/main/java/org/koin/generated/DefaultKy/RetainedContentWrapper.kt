/*
 * Holds every argument of one FilledContent call so that the same call can be made again later
 * with a new Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import compose.ChangedFlags

/** Restarts FilledContent with the arguments it was first called with. */
class RetainedContentWrapper(
    private val config: ElkUserInfoMini,
    private val size: Dp,
    private val modifier: Modifier,
    private val color: Color,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val content: ((Composer, Int) -> Unit)?,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // Bit 0 of the stored flags is set before they go through ChangedFlags.update; for
        // example, stored flags 6 become 7, and 7 stays 7.
        ElkSpaceContent.FilledContent(config, size, modifier, color, backgroundColor, contentColor, content, composer, ChangedFlags.update(flags or 0x1))
    }
}
