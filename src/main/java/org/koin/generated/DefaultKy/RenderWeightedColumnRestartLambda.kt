/*
 * Captures the arguments of one renderWeightedColumn call so that invoking it with a Composer
 * repeats that call with the same values and updated change flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKData

public class RenderWeightedColumnRestartLambda(
    private val modifier: Modifier,
    private val items: List<*>,
    private val content: (ELKData?, Click?) -> Unit,
    private val onNavigateBack: (Boolean) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(p0: Composer, p1: Int) {
        // The incoming Int is ignored; the saved changed value gets its lowest bit set before
        // being passed through updateChangedFlags.
        RestartLambdaCalls.renderWeightedColumn(modifier, items, content, onNavigateBack, p0, updateChangedFlags(changed or 1))
    }
}
