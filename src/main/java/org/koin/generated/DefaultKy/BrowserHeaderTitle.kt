package org.koin.generated.DefaultKy

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Stand-in for the browser header's title (BrowserHeader): the text on one line, centred in the
 * width left between the back and close buttons, cut with an ellipsis when too long.
 */
@Composable
internal fun BrowserHeaderTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.staticTextColor(),
        fontSize = FontSizeMedium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle.bodyTextStyle()
    )
}
