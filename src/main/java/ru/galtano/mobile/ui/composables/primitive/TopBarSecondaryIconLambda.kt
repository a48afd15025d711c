/*
 * Returns a composable row-scope lambda that draws a tinted share icon with no content
 * description. The icon is clipped to a circle before clickable, so the click indication stays
 * inside the circle. A tap calls onNavigationClick.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.galtano.mobile.R

internal fun TopBarSecondaryIconLambda(
    onNavigationClick: () -> Unit,
    tint: Color,
): @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier.clip(CircleShape).clickable(onClick = onNavigationClick),
        painter = painterResource(id = R.drawable.ic_share_24),
        contentDescription = null,
        tint = tint,
    )
}
