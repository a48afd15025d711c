/*
 * Draws the city-picker title bar as a collapsing toolbar whose title text and expanded style come
 * from composition locals, with a back icon that calls onBackClick.
 */
package app.cityselect.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.ui.buttons.BackNavigationIcon

/**
 * It can only run inside composition, because it reads LocalAppStrings and LocalTypography.
 */
@Composable
fun CitySelectTopBar(
    modifier: Modifier,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    onBackClick: () -> Unit,
) {
    // The caller's scrollBehavior drives the collapse, and the empty inlineContentMap means the
    // title has no inline content.
    CollapsingToolbar(
        modifier = modifier,
        title = CollapsingTitle(
            titleText = AnnotatedString(LocalAppStrings.current.citySelectTitle),
            expandedTextStyle = LocalTypography.current.toolbarTitle,
            inlineContentMap = emptyMap(),
        ),
        navigationIcon = {
            BackNavigationIcon(onBackClick)
        },
        scrollBehavior = scrollBehavior)
}
