/*
 * Stores the arguments of a sized icon button and, when run as composable content, passes them
 * with the composer to SizedIconButton.drawIconButton.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit

class BubbleSizedContentLambda(
    val modifier: Modifier,
    val definitionService: Float,
    val definitionClass: Int,
    val changedArguments: (() -> Unit)?,
    val publisherUtils: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // The composer goes fifth and the adjusted flags sixth; publisherUtils or 1 turns 4 into 5
        // and leaves 5 unchanged, while defaultMask is passed as is.
        SizedIconButton.drawIconButton(
            modifier,
            definitionService,
            definitionClass,
            changedArguments,
            p0,
            ComposeUtils.updateChangedFlags(publisherUtils or 1),
            defaultMask,
        )
    }
}
