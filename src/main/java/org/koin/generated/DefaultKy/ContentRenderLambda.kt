/*
 * Stored callback that, when the Compose runtime calls it with a composer, renders ElkDataContent
 * again with the captured block, modifier, color, content and defaults mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ContentRenderLambda(
    private val block: ELKItemDataButtonBlock,
    private val modifier: Modifier,
    private val color: Color,
    private val content: @Composable (() -> Unit),
    private val changed: Int,
    private val defaults: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The incoming flags argument is ignored; the captured changed mask gets bit 1 set and
        // goes through updateChangedFlags before being passed on.
        ElkDataContent(block, modifier, color, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
