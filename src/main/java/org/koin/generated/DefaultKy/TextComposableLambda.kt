/*
 * A composable-lambda object that stores AccentText's arguments and replays them when invoked with
 * a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.ChangedFlags

class TextComposableLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val flags: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    // re-runs AccentText with the captured arguments when its scope recomposes
    override fun invoke(composer: Composer, changed: Int) {
        // flags has its lowest bit set before it goes through ChangedFlags.update, while defaults
        // is passed on unchanged.
        AccentText(text, modifier, color, composer, ChangedFlags.update(flags or 1), defaults)
    }
}
