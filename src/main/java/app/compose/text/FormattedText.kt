package app.compose.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/**
 * A text of a constructor page, which may hold simple HTML markup (bold, italics, links). A link
 * click passes the link's address to onLinkClick; without it, links are shown but do nothing.
 */
@Composable
fun FormattedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val annotated = remember(text, onLinkClick) {
        AnnotatedString.fromHtml(
            text,
            linkInteractionListener = { link -> (link as? LinkAnnotation.Url)?.let { onLinkClick?.invoke(it.url) } },
        )
    }
    Text(text = annotated, modifier = modifier, style = style)
}
