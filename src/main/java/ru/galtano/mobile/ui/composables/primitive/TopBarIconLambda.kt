/*
 * Returns a composable row-scope lambda that draws a tinted left-chevron icon with no content
 * description; tapping the icon calls onNavigationClick.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.galtano.mobile.R

internal fun TopBarIconLambda(
    onNavigationClick: () -> Unit,
    tint: Color,
): @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier.clickable(onClick = onNavigationClick),
        painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_chevron_left_24),
        contentDescription = null,
        tint = tint,
    )
}
