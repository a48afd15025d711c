package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.ui.lambdas.ComposeUtils.updateChangedFlags

/**
 * Captures the arguments of ElkDataScreen for replay. p2 is unused, and the captured
 * flags are sent with the lowest bit set.
 */
internal class FragmentContentLambda(
    private val `$data`: DialogData,
    private val `$fragment`: FragmentActivity,
    private val `$modifier`: Modifier?,
    private val `$$changed`: Int,
    private val `$$default`: Int,
  ) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    return ElkCardCalls.ElkDataScreen(`$data`, `$fragment`,
        `$modifier`, p1, updateChangedFlags(`$$changed`.or(1)),
        `$$default`)
  }
}
