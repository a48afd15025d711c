/*
 * Stores the ContentForState arguments for a later identical call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.ChangedFlags

/** Restarts ContentForState with the arguments it was first called with. */
class WebViewContentWrapper(
    private val config: ElkUserInfoMini,
    private val modifier: Modifier,
    private val color: Color,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // Bit 0 is forced on, so stored flags 2 become 3.
        ElkSpaceContent.ContentForState(config, modifier, color, composer, ChangedFlags.update(flags or 0x1))
    }
}
