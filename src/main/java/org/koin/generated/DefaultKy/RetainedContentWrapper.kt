package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.lambdas.ComposeUtils

/** Restarts FilledContent with the arguments it was first called with. */
class RetainedContentWrapper(
    private val config: ElkUserInfoMini,
    private val size: Dp,
    private val modifier: Modifier,
    private val color: Color,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val content: ((ElkUserInfoMini, Click) -> Unit)?,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // The incoming Int is ignored. The stored flags, with the lowest bit set, go through
        // ComposeUtils.updateChangedFlags on every call.
        PanelRestartCalls.FilledContent(config, size.value, modifier, color.value.toLong(), backgroundColor.value.toLong(), contentColor.value.toLong(), content, composer, ComposeUtils.updateChangedFlags(flags or 0x1))
    }
}
