/*
 * Holds a fixed set of arguments captured at construction and, each time it is called with a
 * Composer, passes them unchanged to RestartLambdaCalls.ElkDataItems together with that composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs ElkDataItems with the captured arguments on recomposition
internal class ComposeLambda(
    private val owner: ComposeOwner,
    private val modifier: Modifier,
    private val firstColor: Long,
    private val secondColor: Long,
    private val thirdColor: Long,
    private val fourthColor: Long,
    private val content: (Any?, Any?) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed parameter is ignored; the flags passed on come only from the stored
     * changedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The OR with 1 sets the lowest bit of changedFlags before the value goes through
        // updateChangedFlags.
        return RestartLambdaCalls.ElkDataItems(
            owner,
            modifier,
            firstColor,
            secondColor,
            thirdColor,
            fourthColor,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
