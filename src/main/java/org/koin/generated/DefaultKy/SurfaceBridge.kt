@file:JvmName("SurfaceBridge")

package org.koin.generated.DefaultKy

// Java cannot name the mangled SurfaceWithContent (SurfaceWithContent-vnQy5ys), so SurfaceCalls hands the
// lowered call of its restart lambda (ButtonContentLambda: colours as packed longs, the corner radius as a
// float) to this function under a plain JVM name. It takes the same parameters with the same defaults and
// passes the call straight on.

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("surfaceWithContent")
internal fun surfaceWithContentBridge(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    cornerRadius: Dp = ElkDimens.surfaceCornerRadius,
    showHandle: Boolean = false,
    handleColor: Color = Color(0x29000000),
    content: @Composable ColumnScope.() -> Unit,
) {
    SurfaceWithContent(modifier, color, cornerRadius, showHandle, handleColor, content)
}
