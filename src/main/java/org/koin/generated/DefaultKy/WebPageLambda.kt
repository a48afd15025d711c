package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import kotlin.jvm.internal.Lambda

/** Recomposes [WebPage] with the captured arguments. */
public class WebPageLambda(
    public val onBack: () -> String,
    public val modifier: Modifier,
    public val onNavigate: () -> Unit,
    public val onRefresh: () -> Unit,
    public val onHome: (String) -> Unit,
    public val onUrlChange: () -> Unit,
    public val onPageChange: () -> Unit,
    public val onClose: () -> Unit,
    public val onEvent: () -> Unit,
    public val changed: Int,
    public val changed1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changedFlags is unused. The captured changed gets its low bit set before
     * updateChangedFlags, and changed1 is forwarded unchanged. Both values are fixed at
     * construction, so every restart reuses them.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        WebPageCalls.WebPage(
            onBack,
            modifier,
            onNavigate,
            onRefresh,
            onHome,
            onUrlChange,
            onPageChange,
            onClose,
            onEvent,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            changed1
        )
    }
}
