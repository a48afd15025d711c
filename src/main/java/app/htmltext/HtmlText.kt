package app.htmltext

import app.fonts.FontWeights
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun HtmlText(
    modifier: Modifier,
    data: String,
    fontSize: Int = 16,
    htmlStyle: FontWeights = FontWeights.DEFAULT,
    isDark: Boolean,
    onLinkClick: (String) -> Unit,
) {
    // Only isDark and data rebuild the factory; new fontSize, htmlStyle or onLinkClick values are kept out.
    val factory = remember(isDark, data) {
        WebViewFactory(isDark, fontSize, htmlStyle, data, onLinkClick)
    }
    key(factory) {
        AndroidView(factory = factory, modifier = modifier)
    }
}
