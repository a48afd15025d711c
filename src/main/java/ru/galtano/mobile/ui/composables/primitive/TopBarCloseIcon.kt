/*
 * A top-bar close icon drawn from ic_close in the caller's tint, with no content description. Its
 * click goes through clickableIf with the enabled flag.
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
fun TopBarCloseIcon(onClick: () -> Unit, tint: Color, enabled: Boolean = true) {
    // Like the back arrow: taps are handled only while enabled.
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.clickableIf(enabled) { onClick() },
        tint = tint
    )
}
