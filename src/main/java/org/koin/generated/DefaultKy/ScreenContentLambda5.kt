/*
 * Composable callback that renders ShimmerPlaceholder2 with the captured modifier and flags once
 * the runtime supplies a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.ComposableCallback
import kotlin.jvm.internal.Lambda
import app.ui.lambdas.ComposeUtils

class ScreenContentLambda5(
    val modifier: Modifier,
    val changed: Int,
    val flags: Int,
) : Lambda<Any?>(2),
    ComposableCallback {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        (p1 as Number).toInt()
        // Bit 0 of changed is forced on before updateChangedFlags, while flags passes through
        // unchanged.
        ShimmerPlaceholder2.render(modifier, composer, ComposeUtils.updateChangedFlags(changed or 1), flags)
        return Unit
    }
}
