/*
 * Builds a collapsing toolbar whose background and extra row react to the scroll behavior's
 * fraction. The fraction chooses a target color, which is then animated. It also decides whether
 * the book link row is passed to the toolbar at all. The same scroll behavior goes to both that
 * row and the toolbar.
 */
package app.productpage

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.CollapsingToolbar
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppTypography as TypographyLocal

@Composable
fun ProductTopBar(
    modifier: Modifier,
    scrollBehavior:CollapsingToolbarScrollBehavior,
    onBackClick: () -> Unit,
    titleText: AnnotatedString,
    productImage: String,
    productTitle: String,
    productAuthors: String,
) {
    // The comparison is strict: 0.85 uses the primary background, while 0.8 and 0.5 use the
    // secondary one.
    val container = if (scrollBehavior.state.fraction > 0.8f) {
        DefaultCache.cache.current.backgroundPrimary()
    } else {
        DefaultCache.cache.current.backgroundSecondary()
    }
    // The color fades between targets instead of switching each time the fraction crosses 0.8.
    val backgroundToolbarColor by animateColorAsState(container, label = "backgroundToolbarColor")
    CollapsingToolbar(
        modifier = modifier.background(backgroundToolbarColor),
        navigationIcon = { ButtonContent(0, onBackClick).Content() },
        additionalContent = if (scrollBehavior.state.fraction == 1f)
            null
        else
            ({ BookLinkContent(0, scrollBehavior, productImage, productTitle, productAuthors).Content() }),
        title = CollapsingTitle(
            expandedTextStyle = TypographyLocal.current.collapsingTitle,
            titleText = titleText,
            inlineContentMap = emptyMap()
        ),
        scrollBehavior = scrollBehavior,
        contentPadding = 20.dp,
    )
}
