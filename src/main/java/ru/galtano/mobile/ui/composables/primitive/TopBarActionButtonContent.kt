/*
 * Shows the filter icon as a top bar action, tinted by the caller, and calls onClick on tap. Its
 * null content description means accessibility services read no label.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.galtano.mobile.R

@Composable
fun TopBarActionButtonContent(onClick: () -> Unit, tint: Color) {
    Icon(
        painter = painterResource(R.drawable.ic_filter),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick),
        tint = tint
    )
}
