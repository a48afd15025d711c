/*
 * Wraps a fixed set of arguments in a composable no-argument function that, when invoked, passes
 * them unchanged and in order to TextItemRenderer.render.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

private class ComposableCallLambda(private val state: ELKHotKey, private val layoutModifier: Modifier, private val offset: Long, private val style: ColorFilter, private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextItemRenderer.render(state, layoutModifier, offset, style, content)
    }
}
