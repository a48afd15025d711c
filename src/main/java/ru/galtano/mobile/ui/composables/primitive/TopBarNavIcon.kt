/*
 * Holds an icon resource, a tint and a click action, and when called inside a top bar row it draws
 * that icon as a tappable element.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Иконка в TopBar, по нажатию вызывает [onClick].
 */
internal class TopBarNavIcon(
    private val iconId: Int = 2131231087,
    private val onClick: () -> Unit,
    private val tint: Color,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The click handler sits directly on the icon, and the null content description gives it
        // no spoken label.
        val itemModifier = Modifier
            .clickable(onClick = onClick)

        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = itemModifier,
            tint = tint,
        )
    }
}
