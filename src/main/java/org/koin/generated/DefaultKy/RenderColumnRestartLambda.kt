/*
 * Holds the arguments of a renderColumn call so Compose can run that call again on recomposition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import kotlin.Function2
import kotlin.Unit
import sid.sdk.ui.models.root.ELKData

internal class RenderColumnRestartLambda(
    private val modifier: Modifier,
    private val items: List<*>,
    private val key: Long,
    private val content: (ELKData?, Click?) -> Unit,
    private val showIndicator: Function1<Any, Unit>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // The incoming value is ignored; the stored flags, with the lowest bit set, are passed
        // through updateChangedFlags.
        RestartLambdaCalls.renderColumn(modifier, items, key, content, showIndicator, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
    }
}
