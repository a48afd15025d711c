/*
 * Captures one ProgressOverlay call's text, visibility, callbacks and flag words, so invoke can
 * call ProgressOverlay again with the supplied Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils
import kotlin.jvm.internal.Lambda

/** Recomposes [ProgressOverlay] with the captured arguments. */
public class ProgressOverlayLambda(
    public val text: String,
    public val visible: Boolean,
    public val onChange: (Boolean) -> Unit,
    public val onCancel: () -> Unit?,
    public val changed: Int,
    public val changed1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only changed is altered, with bit 0 set (2 becomes 3); changed1 is forwarded unchanged.
        ProgressOverlay(text, visible, onChange, onCancel, composer, ComposeUtils.updateChangedFlags(changed or 1), changed1)
    }
}
