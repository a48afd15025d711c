/*
 * Wraps a section-divider draw as a Composer lambda that replays its stored count, key, modifier
 * and flags on each invocation.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

class ContentLambda(
    private val flags: Int,
    private val count: Int,
    private val key: Long,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; stored flags get their lowest bit set first.
        SectionDividerUtils.drawSectionDivider(ComposeUtils.updateChangedFlags(flags or 1), count, key, composer, modifier)
    }
}
