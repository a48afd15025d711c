/*
 * Restart block that calls ElkDataScreen again with the arguments captured from the previous call
 * when Compose recomposes that scope.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.fragment.app.p_2

internal class FragmentContentLambda(
    private val `$data`: DialogData,
    private val `$fragment`: p_2,
    private val `$modifier`: Modifier?,
    private val `$$changed`: Int,
    private val `$$default`: Int,
  ) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // The incoming p2 is ignored. The captured flags get their lowest bit set before
    // updateChangedFlags passes them on.
    return ElkDataView.ElkDataScreen(data = `$data`, fragment = `$fragment`,
        modifier = `$modifier`, composer = p1, changed = updateChangedFlags(`$$changed`.or(1)),
        default = `$$default`)
  }
}
