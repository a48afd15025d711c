package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.lambdas.ComposeUtils

/** Restarts ContentForState with the arguments it was first called with. */
class WebViewContentWrapper(
    private val config: ElkUserInfoMini,
    private val modifier: Modifier,
    private val color: Color,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // The incoming Int is ignored. The stored flags get the lowest bit set before
        // updateChangedFlags.
        ElkSpaceContentCalls.ContentForState(config, modifier, color.value.toLong(), composer, ComposeUtils.updateChangedFlags(flags or 0x1))
    }
}
