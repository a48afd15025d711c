/*
 * Shows one of several navigation or action controls, chosen by an integer kind, and wires every
 * one of them to the same onClick. Kind 0, and any value outside 0 to 2, shows a tappable icon,
 * which in the latter case is wrapped in a Row. Kind 1 shows a navigation bar with an empty title,
 * and kind 2 shows a full-width primary button labelled from the local strings. ProductTopBar uses
 * kind 0 as its back icon.
 */
package app.productpage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as StringsLocal
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

class ButtonContent(private val kind: Int, private val onClick: () -> Unit) {
    @Composable
    fun Content() {
        when (kind) {
            // Padding comes before clip and clickable, so the 4 dp top inset lies outside the
            // circular tap target. Clipping before clickable keeps the press indication inside the
            // circle.
            0 -> (Icon(
                painter = painterResource(2131231087),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onClick),
                tint = DefaultCache.cache.current.textPrimary(),
            ))
            1 -> (NavBarWithTitle(
                modifier = Modifier.background(DefaultCache.cache.current.backgroundPrimary()),
                onNavBackClick = onClick,
                title = "",
            ))
            // Full width is taken first and the padding is applied inside it, so the button
            // content spans the parent width minus 40 dp.
            2 -> (PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1.0f)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                label = StringsLocal.current.actionButtonText,
                onClick = onClick
            ))
            else -> (Row {
                Icon(
                    painter = painterResource(2131231087),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onClick),
                    tint = DefaultCache.cache.current.textPrimary(),
                )
            })
        }
    }
}
