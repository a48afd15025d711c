package app.myreviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.CollapsingToolbar
import app.ui.buttons.BackNavigationIcon
import androidx.compose.ui.unit.dp

@Composable
fun TopBar(modifier: Modifier,titleBar: CollapsingToolbarScrollBehavior, onBackClick: () -> Unit) {
    // The title comes only from the strings resource, with an empty map. The navigation icon is
    // the back button, which calls onBackClick.
    CollapsingToolbar(
        modifier,
        navigationIcon = { BackNavigationIcon(onClick = onBackClick) },
        title = CollapsingTitle(
                titleText = AnnotatedString(LocalStrings.current.myReviewsTitle),
                expandedTextStyle = LocalTypography.current.toolbarTitle,
                emptyMap()
            ),
        scrollBehavior = titleBar,
        horizontalPadding = 20.dp
    )
}
