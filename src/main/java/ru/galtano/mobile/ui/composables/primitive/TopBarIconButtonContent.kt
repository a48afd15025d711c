/*
 * Draws the left arrow icon as a top bar back button tinted by the caller. enabled, which is true
 * by default, goes to clickableIf together with the onClick handler.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.extensions.clickableIf
import ru.galtano.mobile.R

@Composable
fun TopBarBackButton(tint: Color, onClick: () -> Unit, enabled: Boolean = true) {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = null,
        modifier = Modifier.clickableIf(enabled) { onClick() },
        tint = tint
    )
}
