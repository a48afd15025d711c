// Stand-in for the Sber ID SDK's card surface (TabBar): the SDK part is not in this program.
package org.koin.generated.DefaultKy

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
