/*
 * Returns a composable lambda that renders the container through RenderHtml with the given
 * modifier and click handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun WidgetRenderLambda(
    container: ELKTextInfo,
    modifier: Modifier,
    onClick: (Any?) -> Unit
): @Composable () -> Unit = {
    RenderHtml(
        data = container,
        modifier = modifier,
        onClick = onClick
    )
}
