/*
 * Renders the start-over caption in the given text colour with fixed padding; StartOverButton
 * builds it with flags 0 and calls it inside its Button's RowScope.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class StartOverButtonContent(val color: Color, val flags: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Текст "Начать с начала" с горизонтальным и вертикальным отступами
        CaptionText(
            text = "Начать с начала",
            modifier = Modifier
                .padding(
                    horizontal = Dimens.size8.dp,
                    vertical = Dimens.size4.dp
                ),
            color = color
        )
    }

}
