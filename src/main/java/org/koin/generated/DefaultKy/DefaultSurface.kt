package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Stand-in for the SDK's sheet surface (ConfirmationDialog draws the open-Sber dialog in it): the
 * scrim colour behind, the content in a column on [backgroundColor] with rounded top corners and,
 * when the sheet can be dragged away ([dismissible]), a handle on top in the scrim colour.
 */
@Composable
fun DefaultSurface(
    modifier: Modifier,
    backgroundColor: Color,
    dismissible: Boolean,
    scrimColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(Modifier.fillMaxWidth().background(scrimColor)) {
        Column(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(backgroundColor)
        ) {
            if (dismissible) {
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                        .size(width = 36.dp, height = 4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(scrimColor)
                )
            }
            content()
        }
    }
}

/** The ELK screens' background colour (the themed [background]); the open-Sber dialog's scrim is half of it. */
fun Color.Companion.elkBackground(): Color = background()
