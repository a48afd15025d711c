/*
 * Captures a modifier, sizes, four Dimension values, a content callback and two masks, so that
 * TabBarContent can be called later with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import units.Dimension

class TabBarContentLambda(
    private val modifier: Modifier,
    private val width: Long,
    private val height: Float,
    private val spacing: Float,
    private val first: Dimension,
    private val second: Dimension,
    private val third: Dimension,
    private val fourth: Dimension,
    private val content: (Any?, Any?, Any?) -> Unit,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The changed mask gets its lowest bit set and goes through
        // ComposeUtils.updateChangedFlags, while flags reaches TabBarContent unchanged.
        TabBarContent(
            modifier, width, height, spacing, first, second, third, fourth, content, composer,
            ComposeUtils.updateChangedFlags(changed or 1), flags
        )
    }
}
