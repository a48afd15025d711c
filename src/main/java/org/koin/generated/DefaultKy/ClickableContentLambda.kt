/*
 * Composable function object that draws BannerDismiss with the arguments captured at construction,
 * passing through the composer it receives.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class ClickableContentLambda(
    private val `$state`: BannerActionHandler,
    private val `$h2`: Long,
    private val `$modifier`: Modifier,
    private val `$content`: Function2<Composer, Int, Unit>,
    private val `$onComplete`: Function0<Unit>,
    private val `$scrollTarget`: Function1<Any, Unit>,
    private val `$isColored`: Boolean,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int): Unit {
    val composer: Composer? = p1
    // The captured changed flags get their lowest bit set and go through
    // ComposeUtils.updateChangedFlags before the call, while the default mask is passed unchanged.
    BannerDismiss(`$state`, `$h2`, `$modifier`, `$content`, `$onComplete`, `$scrollTarget`,
        `$isColored`, composer, ComposeUtils.updateChangedFlags(`$changed` or 1), `$default`)
  }
}
