package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import extensions.conditionalTap
import ru.galtano.mobile.R

@Composable
fun TopBarIconButtonContent(tint: Color, onClick: () -> Unit, enabled: Boolean) {
    // Taps are handled only while enabled. The null contentDescription makes accessibility
    // services treat the arrow as decorative.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = null,
        modifier = Modifier.conditionalTap(enabled = enabled, onClick = { onClick() }),
        tint = tint
    )
}
