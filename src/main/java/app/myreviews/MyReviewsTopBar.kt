package app.myreviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import toolbar.DrawIndicator

@Composable
fun TopBar(modifier: Modifier,titleBar: CollapsingToolbarScrollBehavior, onBackClick: () -> Unit) {
    // The title comes only from the strings resource, with an empty map. The navigation lambda
    // just forwards to onBackClick.
    DrawIndicator(
        modifier,
        navigationIcon = { onBackClick() },
        title = CollapsingTitle(
                title = AnnotatedString(LocalStrings.current.myReviewsTitle),
                style = LocalTypography.current.toolbarTitle,
                emptyMap()
            ),
        scrollBehavior = titleBar,
        horizontalPadding = 20
    )
}
