/*
 * Stores every argument of a showAdDetails call so it can be run later as a function taking a
 * Composer and an Int, with the same state, modifier, content and click handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class AdDetailsLambda(
    private val state: ActivityScreenState,
    private val modifier: Modifier,
    private val content: Function2<Composer, Int, Unit>,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored changed flags get their lowest bit set and go through updateChangedFlags;
        // defaults pass through unchanged.
        showAdDetails(
            state,
            modifier,
            content,
            onClick,
            p1,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
