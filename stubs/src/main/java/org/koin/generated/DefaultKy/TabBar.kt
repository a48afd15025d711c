// Stand-in for the Sber ID SDK's card surface (TabBar): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The content on a surface of the given colour, elevation and corner radius. */
@Composable
fun TabBar(
    modifier: Modifier, backgroundColor: Color, elevation: Dp = 0.dp, cornerRadius: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Surface(modifier, shape = RoundedCornerShape(cornerRadius), color = backgroundColor, shadowElevation = elevation, content = content)
}

/** The card as the SDK's lowered Java callers call it (TabBar.TabBarContent, with an explicit composer). */
object TabBar {
    /**
     * The content in a column on a surface of the given colour with corners of cornerRadius (a corner given
     * its own radius keeps it) and the given shadow elevation.
     */
    @JvmStatic
    @JvmName("TabBarContent")
    @Composable
    fun TabBarContent(
        modifier: Modifier, backgroundColor: Color, cornerRadius: Dp = 0.dp, elevation: Dp = 0.dp,
        topStart: Dp? = null, topEnd: Dp? = null, bottomEnd: Dp? = null, bottomStart: Dp? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val shape = RoundedCornerShape(
            topStart ?: cornerRadius, topEnd ?: cornerRadius, bottomEnd ?: cornerRadius, bottomStart ?: cornerRadius,
        )
        Surface(modifier, shape = shape, color = backgroundColor, shadowElevation = elevation) {
            Column(content = content)
        }
    }
}
