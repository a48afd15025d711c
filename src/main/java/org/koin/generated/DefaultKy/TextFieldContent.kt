package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import kotlin.jvm.internal.Lambda

/** Recomposes [SizedRootContent] with the captured arguments. */
public class TextFieldContent(
    public val info: ElkUserInfoMini?,
    public val spacing: Float,
    public val modifier: Modifier,
    public val lightBackground: Long,
    public val darkBackground: Long,
    public val content: ((ElkUserInfoMini, Click) -> Unit)?,
    public val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed argument is unused. The captured flags get their low bit set and go
     * through updateChangedFlags, so every restart passes the same value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ElkSpaceContentCalls.SizedRootContent(
            info,
            spacing,
            modifier,
            lightBackground,
            darkBackground,
            content,
            composer,
            ComposeUtils.updateChangedFlags(flags or 1)
        )
    }
}
