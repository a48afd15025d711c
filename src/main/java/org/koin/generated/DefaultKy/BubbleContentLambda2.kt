/*
 * Adapts icon drawing to a (Composer, Int) -> Unit content lambda: it stores the arguments and
 * forwards them to IconButtons.drawIconButton when invoked.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit

class BubbleContentLambda2(
    val changed: Int,
    val definitionClass: Int,
    val changedArguments: Long,
    val publisherUtils: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        val changedArguments = changedArguments
        val publisherUtils = publisherUtils
        // The stored flag value gets its lowest bit set before updateChangedFlags, so 6 becomes 7
        // and 7 stays 7.
        IconButtons.drawIconButton(
            ComposeUtils.updateChangedFlags(changed or 1),
            definitionClass,
            changedArguments,
            p0,
            publisherUtils,
        )
    }
}
