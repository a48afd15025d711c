package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

public class LinkContentRenderer(
    public val enabled: Boolean,
    public val leadingIcon: Function2<Composer, Int, Unit>,
    public val trailingIcon: Function2<Composer, Int, Unit>,
    public val modifier: Modifier,
    public val changed: Int,
    public val interactive: Boolean,
    public val changedFlags: Int,
    public val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores the Int argument. Only changedFlags gets bit 0 set, changed is passed as flipCard's
     * durationMillis unchanged, and defaultFlags is passed as is.
     */
    override fun invoke(composer: Composer, unused: Int) {
        LinkRendererCalls.flipCard(
            enabled,
            leadingIcon,
            trailingIcon,
            modifier,
            changed,
            interactive,
            composer,
            ComposeUtils.r(changedFlags or 1),
            defaultFlags,
        )
    }
}
